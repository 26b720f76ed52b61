/*
 * Immutable profile reply pairing a nullable success flag with the current BillingItem rate and a
 * list of past billing items; the rate and the history list must be non-null.
 */
package tv.talnetra.b2c.api.param.auth;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import tv.talnetra.b2c.model.BillingItem;

public final class ProfileData {
   private final Boolean success;
   private final BillingItem currentRate;
   private final List<BillingItem> history;

   public ProfileData(Boolean success, BillingItem currentRate, List<BillingItem> history) {
      Intrinsics.checkParameterIsNotNull(currentRate, "currentRate");
      Intrinsics.checkParameterIsNotNull(history, "history");
      this.success = success;
      this.currentRate = currentRate;
      this.history = history;
   }

   /**
    * Bit 1 of mask forces success to false, so a caller passing mask 1 gets false even when
    * success is true. The null checks on currentRate and history still apply afterwards.
    */
   public ProfileData(Boolean success, BillingItem currentRate, List history, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? Boolean.valueOf(false) : success, currentRate, history);
   }

   public final BillingItem getCurrentRate() {
      return this.currentRate;
   }

   public final List<BillingItem> getHistory() {
      return this.history;
   }

   public final Boolean getSuccess() {
      return this.success;
   }
}
