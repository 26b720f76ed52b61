/*
 * Mutable push status report holding a token, a status and an interaction id, all nullable and
 * settable after construction.
 */
package tv.talnetra.b2c.api.param.eSputnikParam;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PushStatusParam {
   private String token;
   private String status;
   private String interactionId;

   /**
    * Mask 7 sets bits 1, 2 and 4, so all three fields start null.
    */
   public PushStatusParam() {
      this((String)null, (String)null, (String)null, 7, (DefaultConstructorMarker)null);
   }

   public PushStatusParam(String token, String status, String interactionId) {
      this.token = token;
      this.status = status;
      this.interactionId = interactionId;
   }

   /**
    * Bits map to arguments in order, 1 token, 2 status and 4 interactionId, and every default is
    * null. Mask 2 with status "x" still leaves status null, while mask 0 keeps all three arguments
    * as given.
    */
   public PushStatusParam(String token, String status, String interactionId, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? (String)null : token, (mask & 2) != 0 ? (String)null : status, (mask & 4) != 0 ? (String)null : interactionId);
   }

   public final String getInteractionId() {
      return this.interactionId;
   }

   public final String getStatus() {
      return this.status;
   }

   public final String getToken() {
      return this.token;
   }

   public final void setInteractionId(String interactionId) {
      this.interactionId = interactionId;
   }

   public final void setStatus(String status) {
      this.status = status;
   }

   public final void setToken(String token) {
      this.token = token;
   }
}
