/*
 * Assigns the two injected fields of InstanceIDListenerService directly. The fields are
 * package-private, so these helpers sit in the same package, and they set no other state.
 */
package lanviria.push;

import lanviria.preferences.LanviriaPreferences;
import lanviria.sync.SyncScheduler;

public final class InstanceIDListenerService_MembersInjector {
  public static void injectMSyncScheduler(
      InstanceIDListenerService instance, SyncScheduler mSyncScheduler) {
    instance.mSyncScheduler = mSyncScheduler;
  }

  public static void injectMPreferences(
      InstanceIDListenerService instance, LanviriaPreferences mPreferences) {
    instance.mPreferences = mPreferences;
  }
}
