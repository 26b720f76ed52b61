/*
 * Mutable holder of one device name, which may be null.
 */
package tv.talnetra.b2c.api.param.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class UserDevice {
   /**
    * Expose keeps this field when Gson is built to skip unexposed fields, and SerializedName maps
    * it to device_name.
    */
   @Expose
   @SerializedName(
      value = "device_name"
   )
   private String deviceName;

   public UserDevice(String deviceName) {
      this.deviceName = deviceName;
   }

   public final String getDeviceName() {
      return this.deviceName;
   }

   public final void setDeviceName(String deviceName) {
      this.deviceName = deviceName;
   }
}
