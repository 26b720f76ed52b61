/*
 * Mutable set of push-registration details: token, device id, device model, operating system and
 * locale, all nullable and with public setters. The no-argument constructor routes through the
 * masked one, so every field starts null except os, which starts as android.
 */
package tv.talnetra.b2c.api.param.eSputnikParam;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AddUserParam {
   private String token;
   private String deviceId;
   private String deviceModel;
   private String os;
   private String locale;

   /**
    * Mask 31 sets all five bits, so each argument is replaced by its default.
    */
   public AddUserParam() {
      this((String)null, (String)null, (String)null, (String)null, (String)null, 31, (DefaultConstructorMarker)null);
   }

   public AddUserParam(String token, String deviceId, String deviceModel, String os, String locale) {
      this.token = token;
      this.deviceId = deviceId;
      this.deviceModel = deviceModel;
      this.os = os;
      this.locale = locale;
   }

   /**
    * Each bit picks the default for one argument, in order: 1 token, 2 deviceId, 4 deviceModel, 8
    * os, 16 locale. Only os has a non-null default, so mask 8 with os "ios" still stores android,
    * and mask 0 keeps every argument as passed.
    */
   public AddUserParam(String token, String deviceId, String deviceModel, String os, String locale, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? (String)null : token, (mask & 2) != 0 ? (String)null : deviceId, (mask & 4) != 0 ? (String)null : deviceModel,
            (mask & 8) != 0 ? "android" : os, (mask & 16) != 0 ? (String)null : locale);
   }

   public final String getDeviceId() {
      return this.deviceId;
   }

   public final String getDeviceModel() {
      return this.deviceModel;
   }

   public final String getLocale() {
      return this.locale;
   }

   public final String getOs() {
      return this.os;
   }

   public final String getToken() {
      return this.token;
   }

   public final void setDeviceId(String deviceId) {
      this.deviceId = deviceId;
   }

   public final void setDeviceModel(String deviceModel) {
      this.deviceModel = deviceModel;
   }

   public final void setLocale(String locale) {
      this.locale = locale;
   }

   public final void setOs(String os) {
      this.os = os;
   }

   public final void setToken(String token) {
      this.token = token;
   }
}
