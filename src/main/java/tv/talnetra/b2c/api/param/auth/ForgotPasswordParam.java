/*
 * Mutable holder for one email address that rejects null both in the constructor and in setEmail,
 * so getEmail never returns null.
 */
package tv.talnetra.b2c.api.param.auth;

import kotlin.jvm.internal.Intrinsics;

public final class ForgotPasswordParam {
   private String email;

   public ForgotPasswordParam(String email) {
      Intrinsics.checkParameterIsNotNull(email, "email");
      this.email = email;
   }

   public final String getEmail() {
      return this.email;
   }

   /**
    * A null argument throws before assignment, leaving the previous email in place.
    */
   public final void setEmail(String email) {
      Intrinsics.checkParameterIsNotNull(email, "<set-?>");
      this.email = email;
   }
}
