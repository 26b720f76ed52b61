/*
 * Immutable pair of a key identifier and a device name, both required.
 */
package tv.talnetra.b2c.api.param.auth;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceIdRegParam {
   private final String key_id;
   private final String device_name;

   /**
    * Both null checks run before either field is assigned, so a null argument aborts construction
    * with no partly built object.
    */
   public DeviceIdRegParam(String key_id, String device_name) {
      Intrinsics.checkParameterIsNotNull(key_id, "key_id");
      Intrinsics.checkParameterIsNotNull(device_name, "device_name");
      this.key_id = key_id;
      this.device_name = device_name;
   }

   public final String getDevice_name() {
      return this.device_name;
   }

   public final String getKey_id() {
      return this.key_id;
   }
}
