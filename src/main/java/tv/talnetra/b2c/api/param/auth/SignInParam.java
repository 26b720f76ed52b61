/*
 * Immutable username and password pair for sign-in. Both must be non-null, with username checked
 * before password, and neither can change after construction.
 */
package tv.talnetra.b2c.api.param.auth;

import kotlin.jvm.internal.Intrinsics;

public final class SignInParam {
   private final String username;
   private final String password;

   public SignInParam(String username, String password) {
      Intrinsics.checkParameterIsNotNull(username, "username");
      Intrinsics.checkParameterIsNotNull(password, "password");
      this.username = username;
      this.password = password;
   }

   public final String getPassword() {
      return this.password;
   }

   public final String getUsername() {
      return this.username;
   }
}
