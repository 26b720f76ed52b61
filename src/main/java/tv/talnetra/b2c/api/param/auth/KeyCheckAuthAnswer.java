/*
 * Immutable reply to a key check: a nullable success flag, a required message map, the key itself
 * and its device data, any of which Gson can fill from JSON.
 */
package tv.talnetra.b2c.api.param.auth;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class KeyCheckAuthAnswer {
   private final Boolean success;
   private final Map<String, String> messages;
   private final AuthKey key;
   /**
    * Gson reads and writes this field under the JSON name key_data instead of the field name.
    */
   @SerializedName(
      value = "key_data"
   )
   private final KeyData keyData;

   public KeyCheckAuthAnswer(Boolean success, Map<String, String> messages, AuthKey key, KeyData keyData) {
      Intrinsics.checkParameterIsNotNull(messages, "messages");
      this.success = success;
      this.messages = messages;
      this.key = key;
      this.keyData = keyData;
   }

   /**
    * When bit 1 of mask is set, success becomes false whatever was passed; other bits are not
    * read, so key and keyData are used as given, possibly null.
    */
   public KeyCheckAuthAnswer(Boolean success, Map messages, AuthKey key, KeyData keyData, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? Boolean.valueOf(false) : success, messages, key, keyData);
   }

   public final AuthKey getKey() {
      return this.key;
   }

   public final KeyData getKeyData() {
      return this.keyData;
   }

   public final Map<String, String> getMessages() {
      return this.messages;
   }

   public final Boolean getSuccess() {
      return this.success;
   }
}
