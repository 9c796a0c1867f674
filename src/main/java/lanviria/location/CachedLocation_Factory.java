/*
 * Supplies CachedLocation objects for dependency injection: each get() pulls a preferences object
 * and a bus from the stored providers and hands them, in that order, to a new CachedLocation.
 */
package lanviria.location;

import dagger.internal.Factory;

import javax.inject.Provider;

import lanviria.bus.Bus;
import lanviria.preferences.LanviriaPreferences;

public final class CachedLocation_Factory implements Factory<CachedLocation> {
  private final Provider<LanviriaPreferences> preferencesProvider;

  private final Provider<Bus> busProvider;

  public CachedLocation_Factory(Provider<LanviriaPreferences> preferencesProvider, Provider<Bus> busProvider) {
    this.preferencesProvider = preferencesProvider;
    this.busProvider = busProvider;
  }

  @Override
  public CachedLocation get() {
    // Both providers are queried again on every call, and a new CachedLocation is made each time,
    // so nothing is reused here.
    return new CachedLocation(preferencesProvider.get(), busProvider.get());
  }

  public static CachedLocation_Factory create(Provider<LanviriaPreferences> preferencesProvider, Provider<Bus> busProvider) {
    return new CachedLocation_Factory(preferencesProvider, busProvider);
  }
}
