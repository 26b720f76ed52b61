/*
 * Immutable request body naming a subscription and the token for its purchase. The constructor
 * rejects a null subscriptionId or token in that order, so when both are null the id is the one
 * reported.
 */
package tv.talnetra.b2c.api.param.auth;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseSubscriptionParam {
   private final String subscriptionId;
   private final String token;

   public PurchaseSubscriptionParam(String subscriptionId, String token) {
      Intrinsics.checkParameterIsNotNull(subscriptionId, "subscriptionId");
      Intrinsics.checkParameterIsNotNull(token, "token");
      this.subscriptionId = subscriptionId;
      this.token = token;
   }

   public final String getSubscriptionId() {
      return this.subscriptionId;
   }

   public final String getToken() {
      return this.token;
   }
}
