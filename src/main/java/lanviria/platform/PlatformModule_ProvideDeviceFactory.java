/*
 * Produces Device instances for Dagger through PlatformModule.provideDevice. Each get() call pulls
 * the Application and the preferences from their providers, and a null result from the module is
 * rejected.
 */
package lanviria.platform;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import lanviria.preferences.LanviriaPreferences;
import lanviria.system.Device;

public final class PlatformModule_ProvideDeviceFactory implements Factory<Device> {
  private final PlatformModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<LanviriaPreferences> preferencesProvider;

  public PlatformModule_ProvideDeviceFactory(
      PlatformModule module,
      Provider<Application> applicationProvider,
      Provider<LanviriaPreferences> preferencesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Both providers are queried on every call, so this factory holds no Device between calls.
   */
  @Override
  public Device get() {
    return proxyProvideDevice(module, applicationProvider.get(), preferencesProvider.get());
  }

  public static PlatformModule_ProvideDeviceFactory create(
      PlatformModule module,
      Provider<Application> applicationProvider,
      Provider<LanviriaPreferences> preferencesProvider) {
    return new PlatformModule_ProvideDeviceFactory(module, applicationProvider, preferencesProvider);
  }

  /**
   * Can be called without a factory instance when the arguments are already at hand.
   * Preconditions.checkNotNull throws NullPointerException with the given message if provideDevice
   * returns null, so callers of get() never receive null.
   */
  public static Device proxyProvideDevice(
      PlatformModule module, Application application, LanviriaPreferences preferences) {
    return Preconditions.checkNotNull(
        module.provideDevice(application, preferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
