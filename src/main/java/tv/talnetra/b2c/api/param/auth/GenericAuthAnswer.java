/*
 * Immutable reply carrying a nullable success flag, a map of messages keyed by string, and a
 * status string; the messages and status arguments must be non-null.
 */
package tv.talnetra.b2c.api.param.auth;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class GenericAuthAnswer {
   private final Boolean success;
   private final Map<String, String> messages;
   private final String status;

   public GenericAuthAnswer(Boolean success, Map<String, String> messages, String status) {
      Intrinsics.checkParameterIsNotNull(messages, "messages");
      Intrinsics.checkParameterIsNotNull(status, "status");
      this.success = success;
      this.messages = messages;
      this.status = status;
   }

   /**
    * Bit 1 of mask replaces success with false, and bit 4 replaces status with the empty string.
    * For example, mask 5 with success null and status null yields false and "". The marker
    * argument is never read, and messages still goes through the non-null check.
    */
   public GenericAuthAnswer(Boolean success, Map messages, String status, int mask, DefaultConstructorMarker marker) {
      // mask bits select the default values for omitted arguments
      this((mask & 1) != 0 ? Boolean.valueOf(false) : success, messages, (mask & 4) != 0 ? "" : status);
   }

   public final Map<String, String> getMessages() {
      return this.messages;
   }

   public final String getStatus() {
      return this.status;
   }

   public final Boolean getSuccess() {
      return this.success;
   }
}
