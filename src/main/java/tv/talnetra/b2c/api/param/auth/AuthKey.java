/*
 * Immutable holder for a single key identifier string, read back through getID.
 */
package tv.talnetra.b2c.api.param.auth;

public final class AuthKey {
   private final String ID;

   public AuthKey(String id) {
      this.ID = id;
   }

   public final String getID() {
      return this.ID;
   }
}
