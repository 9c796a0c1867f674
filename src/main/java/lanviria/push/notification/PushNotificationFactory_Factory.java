/*
 * Builds PushNotificationFactory instances for Dagger from a Context provider and an
 * UnreadNotificationsHandler provider, both stored at construction. Each get call asks both
 * providers again and constructs a new factory. Whether instances are shared therefore depends
 * only on the providers passed in.
 */
package lanviria.push.notification;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushNotificationFactory_Factory implements Factory<PushNotificationFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<UnreadNotificationsHandler> unreadNotificationsHandlerProvider;

  public PushNotificationFactory_Factory(Provider<Context> contextProvider,
      Provider<UnreadNotificationsHandler> unreadNotificationsHandlerProvider) {
    this.contextProvider = contextProvider;
    this.unreadNotificationsHandlerProvider = unreadNotificationsHandlerProvider;
  }

  @Override
  public PushNotificationFactory get() {
    return new PushNotificationFactory(contextProvider.get(), unreadNotificationsHandlerProvider.get());
  }

  /**
   * Equivalent to the constructor; it does not call get, so no dependency is resolved until get
   * runs.
   */
  public static PushNotificationFactory_Factory create(Provider<Context> contextProvider,
      Provider<UnreadNotificationsHandler> unreadNotificationsHandlerProvider) {
    return new PushNotificationFactory_Factory(contextProvider, unreadNotificationsHandlerProvider);
  }
}
