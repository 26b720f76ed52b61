/*
 * Device allowance for a key: how many devices the key may hold, and which devices are registered,
 * mapped by Gson from number_user_key_devices and user_devices. The count can be changed after
 * construction, but the device list reference cannot.
 */
package tv.talnetra.b2c.api.param.auth;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class KeyData {
   @SerializedName(
      value = "number_user_key_devices"
   )
   private int allowedNumberOfDevices;
   @SerializedName(
      value = "user_devices"
   )
   private final List<UserDevice> userDevices;

   public KeyData(int allowedNumberOfDevices, List<UserDevice> userDevices) {
      this.allowedNumberOfDevices = allowedNumberOfDevices;
      this.userDevices = userDevices;
   }

   /**
    * Bit 1 of mask resets the allowed count to 0. Mask 1 with count 5 gives 0, while mask 0 keeps
    * 5; the device list passes through unchanged.
    */
   public KeyData(int allowedNumberOfDevices, List userDevices, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? 0 : allowedNumberOfDevices, userDevices);
   }

   public final int getAllowedNumberOfDevices() {
      return this.allowedNumberOfDevices;
   }

   public final List<UserDevice> getUserDevices() {
      return this.userDevices;
   }

   public final void setAllowedNumberOfDevices(int allowedNumberOfDevices) {
      this.allowedNumberOfDevices = allowedNumberOfDevices;
   }
}
