/*
 * Supplies a PreferencesFactory by passing the Application from its provider to the module's
 * providePreferencesFactory method.
 */
package lanviria.preferences;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvidePreferencesFactoryFactory implements Factory<PreferencesFactory> {
  private final PreferencesModule module;

  private final Provider<Application> applicationProvider;

  public PreferencesModule_ProvidePreferencesFactoryFactory(PreferencesModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PreferencesFactory get() {
    // The Application is fetched on every get(), so this factory keeps no instance between calls.
    return proxyProvidePreferencesFactory(module, applicationProvider.get());
  }

  public static PreferencesModule_ProvidePreferencesFactoryFactory create(
      PreferencesModule module, Provider<Application> applicationProvider) {
    return new PreferencesModule_ProvidePreferencesFactoryFactory(module, applicationProvider);
  }

  /**
   * Static form lets callers that already hold the module and the Application skip the providers.
   */
  public static PreferencesFactory proxyProvidePreferencesFactory(PreferencesModule instance,
      Application application) {
    // A null result from the module throws NullPointerException with this message instead of
    // reaching injected code.
    return Preconditions.checkNotNull(instance.providePreferencesFactory(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
