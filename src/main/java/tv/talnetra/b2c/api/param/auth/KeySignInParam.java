/*
 * Immutable wrapper around a sign-in key string; the constructor throws if the key is null.
 */
package tv.talnetra.b2c.api.param.auth;

import kotlin.jvm.internal.Intrinsics;

public final class KeySignInParam {
   private final String key;

   public KeySignInParam(String key) {
      Intrinsics.checkParameterIsNotNull(key, "key");
      this.key = key;
   }

   public final String getKey() {
      return this.key;
   }
}
