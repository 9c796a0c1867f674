/*
 * Static setters that assign the preferences, API service, push token provider and device to the
 * matching injected fields of a device registration sync job. Each call overwrites only the field
 * it names.
 */
package lanviria.sync;

import lanviria.backend.ApiService;
import lanviria.preferences.LanviriaPreferences;
import lanviria.push.PushTokenProvider;
import lanviria.system.Device;

public final class DeviceRegistrationSyncJob_MembersInjector {
  public static void injectMPreferences(DeviceRegistrationSyncJob instance,
      LanviriaPreferences mPreferences) {
    instance.mPreferences = mPreferences;
  }

  public static void injectMApi(DeviceRegistrationSyncJob instance, ApiService mApi) {
    instance.mApi = mApi;
  }

  public static void injectMPushService(DeviceRegistrationSyncJob instance,
      PushTokenProvider mPushService) {
    instance.mPushService = mPushService;
  }

  public static void injectDevice(DeviceRegistrationSyncJob instance, Device device) {
    instance.device = device;
  }
}
