/*
 * Builds Lanviria. get constructs it with the bus, which registers it for login events, then fills
 * in the service set, sync scheduler and preferences through Lanviria_MembersInjector. Each call
 * to get resolves every provider again and returns a new instance.
 */
package lanviria.app;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

import lanviria.bus.Bus;
import lanviria.preferences.LanviriaPreferences;
import lanviria.sync.SyncScheduler;

public final class Lanviria_Factory implements Factory<Lanviria> {
  private final Provider<Bus> busProvider;
  private final Provider<Set<Service>> servicesProvider;
  private final Provider<SyncScheduler> syncSchedulerProvider;
  private final Provider<LanviriaPreferences> preferencesProvider;

  public Lanviria_Factory(
      Provider<Bus> busProvider,
      Provider<Set<Service>> servicesProvider,
      Provider<SyncScheduler> syncSchedulerProvider,
      Provider<LanviriaPreferences> preferencesProvider) {
    this.busProvider = busProvider;
    this.servicesProvider = servicesProvider;
    this.syncSchedulerProvider = syncSchedulerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Lanviria get() {
    // The constructor registers with the bus before the fields below are set, so injection has to
    // finish before a login event arrives, or syncScheduler and preferences are still null.
    Lanviria instance = new Lanviria(busProvider.get());
    // The set must be non-empty by the time onApplicationCreated runs, or that call throws
    // IllegalStateException.
    Lanviria_MembersInjector.injectServices(instance, servicesProvider.get());
    Lanviria_MembersInjector.injectSyncScheduler(instance, syncSchedulerProvider.get());
    Lanviria_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  public static Factory<Lanviria> create(
      Provider<Bus> busProvider,
      Provider<Set<Service>> servicesProvider,
      Provider<SyncScheduler> syncSchedulerProvider,
      Provider<LanviriaPreferences> preferencesProvider) {
    return new Lanviria_Factory(busProvider, servicesProvider, syncSchedulerProvider, preferencesProvider);
  }
}
