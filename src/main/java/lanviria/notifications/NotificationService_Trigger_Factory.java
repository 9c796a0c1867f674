/*
 * Dagger factory that builds Trigger from an Application and a NotificationDao, taking them from
 * providers only when get() is called.
 */
package lanviria.notifications;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import lanviria.database.NotificationDao;

public final class NotificationService_Trigger_Factory
    implements Factory<NotificationService.Trigger> {
  private final Provider<Application> contextProvider;

  private final Provider<NotificationDao> daoProvider;

  public NotificationService_Trigger_Factory(
      Provider<Application> contextProvider, Provider<NotificationDao> daoProvider) {
    this.contextProvider = contextProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public NotificationService.Trigger get() {
    // Every call builds a new Trigger, and its constructor subscribes to DAO changes and creates
    // its own wake lock, so each instance adds another watcher that starts the service.
    return new NotificationService.Trigger(contextProvider.get(), daoProvider.get());
  }

  public static Factory<NotificationService.Trigger> create(
      Provider<Application> contextProvider, Provider<NotificationDao> daoProvider) {
    return new NotificationService_Trigger_Factory(contextProvider, daoProvider);
  }
}
