/*
 * Mutable holder for a single sputnik_id string, which may be null and can be replaced through its
 * setter.
 */
package tv.talnetra.b2c.api.param.eSputnikParam;

public final class EsputnikData {
   private String sputnik_id;

   public EsputnikData(String sputnik_id) {
      this.sputnik_id = sputnik_id;
   }

   public final String getSputnik_id() {
      return this.sputnik_id;
   }

   public final void setSputnik_id(String sputnik_id) {
      this.sputnik_id = sputnik_id;
   }
}
