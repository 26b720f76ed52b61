/*
 * Wraps one promo string. The constructor refuses null with an exception, whereas the setter
 * stores any value it is given.
 */
package tv.talnetra.b2c.api.param;

import kotlin.jvm.internal.Intrinsics;

public final class PromoParam {
    private String promo;

    public final String getPromo() {
        return this.promo;
    }

    public final void setPromo(String promo) {
        this.promo = promo;
    }

    public PromoParam(String promo) {
        Intrinsics.checkParameterIsNotNull(promo, "promo");
        this.promo = promo;
    }
}
