/*
 * Dagger factory for AppIndexingManager: each get() resolves the bus and builds a new manager, and
 * that manager registers itself on the bus.
 */
package lanviria.indexing;

import dagger.internal.Factory;

import javax.inject.Provider;

import lanviria.bus.Bus;

public final class AppIndexingManager_Factory implements Factory<AppIndexingManager> {
  private final Provider<Bus> busProvider;

  public AppIndexingManager_Factory(Provider<Bus> busProvider) {
    this.busProvider = busProvider;
  }

  @Override
  public AppIndexingManager get() {
    return new AppIndexingManager(busProvider.get());
  }

  public static Factory<AppIndexingManager> create(Provider<Bus> busProvider) {
    return new AppIndexingManager_Factory(busProvider);
  }
}
