/*
 * Mutable pair of an event type key and its key value. Both are nullable strings with public
 * setters, and nothing ties the two together, so either can change on its own.
 */
package tv.talnetra.b2c.api.param.eSputnikParam;

public final class EsputnikEvent {
   private String eventTypeKey;
   private String keyValue;

   public EsputnikEvent(String eventTypeKey, String keyValue) {
      this.eventTypeKey = eventTypeKey;
      this.keyValue = keyValue;
   }

   public final String getEventTypeKey() {
      return this.eventTypeKey;
   }

   public final String getKeyValue() {
      return this.keyValue;
   }

   public final void setEventTypeKey(String eventTypeKey) {
      this.eventTypeKey = eventTypeKey;
   }

   public final void setKeyValue(String keyValue) {
      this.keyValue = keyValue;
   }
}
