/*
 * Pairs a query string with a language string. Both are checked for null in the constructor and in
 * the setters, so neither field can hold null. The no-argument constructor passes mask 3, which
 * starts both as empty strings that the setters can later replace.
 */
package tv.talnetra.b2c.api.param;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProgramQueryParam {
    private String query;
    private String language;

    public final String getQuery() {
        return this.query;
    }

    public final void setQuery(String query) {
        Intrinsics.checkParameterIsNotNull(query, "<set-?>");
        this.query = query;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final void setLanguage(String language) {
        Intrinsics.checkParameterIsNotNull(language, "<set-?>");
        this.language = language;
    }

    public ProgramQueryParam(String query, String language) {
        Intrinsics.checkParameterIsNotNull(query, "query");
        Intrinsics.checkParameterIsNotNull(language, "language");
        this.query = query;
        this.language = language;
    }

    // Default-arguments constructor: each set bit in the mask selects the default for that parameter.
    public ProgramQueryParam(String query, String language, int defaultsMask, DefaultConstructorMarker marker) {
        // Bits 1 and 2 default query and language separately; for example, mask 2 keeps the given
        // query and sets language to "".
        this((defaultsMask & 1) != 0 ? "" : query,
                (defaultsMask & 2) != 0 ? "" : language);
    }

    public ProgramQueryParam() {
        this((String) null, (String) null, 3, (DefaultConstructorMarker) null);
    }
}
