/*
 * Holds a single query string that the constructor and setter keep non-null. The no-argument
 * constructor sets mask 1, so the query starts as "" instead of failing the null check.
 */
package tv.talnetra.b2c.api.param;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class QueryParam {
    private String query;

    public final String getQuery() {
        return this.query;
    }

    public final void setQuery(String query) {
        Intrinsics.checkParameterIsNotNull(query, "<set-?>");
        this.query = query;
    }

    public QueryParam(String query) {
        Intrinsics.checkParameterIsNotNull(query, "query");
        this.query = query;
    }

    // Default-arguments constructor: each set bit in the mask selects the default for that parameter.
    public QueryParam(String query, int defaultsMask, DefaultConstructorMarker marker) {
        // Only bit 1 is tested; any other bits leave the given query unchanged.
        this((defaultsMask & 1) != 0 ? "" : query);
    }

    public QueryParam() {
        this((String) null, 1, (DefaultConstructorMarker) null);
    }
}
