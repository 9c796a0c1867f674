/*
 * Resolves both providers only when get() is called, so construction does no work and each get()
 * sees the providers' current values.
 */
package lanviria.preferences;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This Dagger factory builds LanviriaPreferences from a PreferencesFactory and an ObjectMapper.
 */
public final class LanviriaPreferences_Factory implements Factory<LanviriaPreferences> {
  private final Provider<PreferencesFactory> preferencesFactoryProvider;

  private final Provider<ObjectMapper> mapperProvider;

  public LanviriaPreferences_Factory(Provider<PreferencesFactory> preferencesFactoryProvider,
      Provider<ObjectMapper> mapperProvider) {
    this.preferencesFactoryProvider = preferencesFactoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public LanviriaPreferences get() {
    // Each call builds a fresh LanviriaPreferences with its own empty user cache, so sharing one
    // instance depends on how the caller scopes it.
    return new LanviriaPreferences(preferencesFactoryProvider.get(), mapperProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static LanviriaPreferences_Factory create(
      Provider<PreferencesFactory> preferencesFactoryProvider,
      Provider<ObjectMapper> mapperProvider) {
    return new LanviriaPreferences_Factory(preferencesFactoryProvider, mapperProvider);
  }
}
