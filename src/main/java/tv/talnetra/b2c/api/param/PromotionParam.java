/*
 * A plain mutable holder for a promocode string with no null checks; the no-argument constructor
 * leaves the field null.
 */
package tv.talnetra.b2c.api.param;

public class PromotionParam {
    String promocode;

    public PromotionParam() {
    }

    public PromotionParam(String promocode) {
        this.promocode = promocode;
    }

    public String getPromocode() {
        return this.promocode;
    }

    public void setPromocode(String promocode) {
        this.promocode = promocode;
    }
}
