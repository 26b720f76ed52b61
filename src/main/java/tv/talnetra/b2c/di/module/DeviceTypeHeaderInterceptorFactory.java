/*
 * Provides a DeviceTypeHeaderInterceptor from NetworkModule: get() runs createInstance and
 * provideDeviceTypeHeaderInterceptor down to checkedDeviceTypeHeaderInterceptor, which calls the
 * module and null-checks the result.
 */
package tv.talnetra.b2c.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import tv.talnetra.b2c.api.interceptor.DeviceTypeHeaderInterceptor;

public final class DeviceTypeHeaderInterceptorFactory implements Factory<DeviceTypeHeaderInterceptor> {
  private final NetworkModule networkModule;

  public DeviceTypeHeaderInterceptorFactory(NetworkModule networkModule) {
    this.networkModule = networkModule;
  }

  @Override
  public DeviceTypeHeaderInterceptor get() {
    return createInstance();
  }

  public static DeviceTypeHeaderInterceptor provideDeviceTypeHeaderInterceptor(
      NetworkModule instance) {
    // The module method takes no dependencies, so unlike the other interceptor factories there is
    // no provider overload and no provider field.
    return checkedDeviceTypeHeaderInterceptor(instance);
  }

  public DeviceTypeHeaderInterceptor createInstance() {
    return provideDeviceTypeHeaderInterceptor(networkModule);
  }

  public static DeviceTypeHeaderInterceptorFactory create(NetworkModule networkModule) {
    return new DeviceTypeHeaderInterceptorFactory(networkModule);
  }

  public static DeviceTypeHeaderInterceptor checkedDeviceTypeHeaderInterceptor(
      NetworkModule instance) {
    // A null result becomes a NullPointerException with this message; whether repeated calls share
    // one interceptor depends on the module.
    return Preconditions.checkNotNull(instance.provideDeviceTypeHeaderInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
