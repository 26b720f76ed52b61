/*
 * Holds a subscription's id and token, both fixed at construction, together with an isAndroid flag
 * that stays changeable through setAndroid.
 */
package tv.talnetra.b2c.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EctvSubscription {
   private final String subscriptionId;
   private final String subscriptionToken;
   /**
    * The only non-final field, so it is the only state that can change after construction.
    */
   private boolean isAndroid;

   public EctvSubscription(String subscriptionId, String subscriptionToken, boolean isAndroid) {
      this.subscriptionId = subscriptionId;
      this.subscriptionToken = subscriptionToken;
      this.isAndroid = isAndroid;
   }

   // Uses the default value for isAndroid when bit 4 of the mask is set.
   public EctvSubscription(String subscriptionId, String subscriptionToken, boolean isAndroid, int mask, DefaultConstructorMarker marker) {
      // The default is true: with mask 4, isAndroid becomes true whatever value was passed, and
      // with mask 0 the passed value is kept; other mask bits and the marker have no effect.
      this(subscriptionId, subscriptionToken, (mask & 4) != 0 ? true : isAndroid);
   }

   public final String getSubscriptionId() {
      return this.subscriptionId;
   }

   public final String getSubscriptionToken() {
      return this.subscriptionToken;
   }

   public final boolean isAndroid() {
      return this.isAndroid;
   }

   public final void setAndroid(boolean isAndroid) {
      this.isAndroid = isAndroid;
   }
}
