/*
 * Used by Lanviria_Factory right after construction to set services, syncScheduler and preferences
 * from their providers' values.
 */
package lanviria.app;

import java.util.Set;

import lanviria.preferences.LanviriaPreferences;
import lanviria.sync.SyncScheduler;

/**
 * Assigns Lanviria's package-private fields; each call overwrites any earlier value.
 */
public final class Lanviria_MembersInjector {
  /**
   * Stores the set as passed, so onApplicationCreated checks this same set.
   */
  public static void injectServices(Lanviria instance, Set<Service> services) {
    instance.services = services;
  }

  public static void injectSyncScheduler(Lanviria instance, SyncScheduler syncScheduler) {
    instance.syncScheduler = syncScheduler;
  }

  public static void injectPreferences(Lanviria instance, LanviriaPreferences preferences) {
    instance.preferences = preferences;
  }
}
