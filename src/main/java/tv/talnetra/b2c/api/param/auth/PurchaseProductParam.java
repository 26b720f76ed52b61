/*
 * Immutable request body naming a product and the token for its purchase. The constructor throws
 * on a null product id or token, checking the id first.
 */
package tv.talnetra.b2c.api.param.auth;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseProductParam {
   private final String productId;
   private final String token;

   public PurchaseProductParam(String productId, String token) {
      Intrinsics.checkParameterIsNotNull(productId, "productId");
      Intrinsics.checkParameterIsNotNull(token, "token");
      this.productId = productId;
      this.token = token;
   }

   public final String getProductId() {
      return this.productId;
   }

   public final String getToken() {
      return this.token;
   }
}
