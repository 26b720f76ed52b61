/*
 * Mutable sign-up form holding a login, a password and a terms flag. Login and password stay
 * non-null because the constructor and both setters reject null, while terms can be set freely.
 */
package tv.talnetra.b2c.api.param.auth;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SignUpParam {
   private String login;
   private String password;
   private boolean terms;

   public SignUpParam(String login, String password, boolean terms) {
      Intrinsics.checkParameterIsNotNull(login, "login");
      Intrinsics.checkParameterIsNotNull(password, "password");
      this.login = login;
      this.password = password;
      this.terms = terms;
   }

   /**
    * Bit 4 of mask, the third argument's bit, forces terms to true. For mask 4 with terms false
    * the object gets true, while mask 0 keeps false; login and password are passed through and
    * null-checked.
    */
   public SignUpParam(String login, String password, boolean terms, int mask, DefaultConstructorMarker marker) {
      this(login, password, (mask & 4) != 0 ? true : terms);
   }

   public final String getLogin() {
      return this.login;
   }

   public final String getPassword() {
      return this.password;
   }

   public final boolean getTerms() {
      return this.terms;
   }

   public final void setLogin(String login) {
      Intrinsics.checkParameterIsNotNull(login, "<set-?>");
      this.login = login;
   }

   public final void setPassword(String password) {
      Intrinsics.checkParameterIsNotNull(password, "<set-?>");
      this.password = password;
   }

   public final void setTerms(boolean terms) {
      this.terms = terms;
   }
}
