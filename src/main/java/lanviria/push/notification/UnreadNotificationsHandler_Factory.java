/*
 * Builds UnreadNotificationsHandler instances for Dagger from a NotificationManagerCompat provider
 * and a LanviriaPreferences provider, both kept from construction. Every get call pulls fresh
 * values from both providers and creates a new handler, so any sharing comes from the providers
 * themselves.
 */
package lanviria.push.notification;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;

import javax.inject.Provider;

import lanviria.preferences.LanviriaPreferences;

public final class UnreadNotificationsHandler_Factory implements Factory<UnreadNotificationsHandler> {
  private final Provider<NotificationManagerCompat> notificationManagerProvider;

  private final Provider<LanviriaPreferences> preferencesProvider;

  public UnreadNotificationsHandler_Factory(
      Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<LanviriaPreferences> preferencesProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UnreadNotificationsHandler get() {
    // The notification manager is requested before the preferences, matching the handler
    // constructor's argument order.
    return new UnreadNotificationsHandler(notificationManagerProvider.get(), preferencesProvider.get());
  }

  public static UnreadNotificationsHandler_Factory create(
      Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<LanviriaPreferences> preferencesProvider) {
    return new UnreadNotificationsHandler_Factory(notificationManagerProvider, preferencesProvider);
  }
}
