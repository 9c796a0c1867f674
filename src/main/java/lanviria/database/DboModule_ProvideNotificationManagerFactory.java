/*
 * Supplies a NotificationRepository to Dagger by passing a dao from its provider to
 * DboModule.provideNotificationManager on each get call.
 */
package lanviria.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DboModule_ProvideNotificationManagerFactory implements Factory<NotificationRepository> {
  private final DboModule module;
  private final Provider<RuntimeNotificationDao> daoProvider;

  public DboModule_ProvideNotificationManagerFactory(DboModule module,
      Provider<RuntimeNotificationDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public NotificationRepository get() {
    // No instance is kept between calls; a repeated get runs the module method again.
    return proxyProvideNotificationManager(module, daoProvider.get());
  }

  public static DboModule_ProvideNotificationManagerFactory create(DboModule module,
      Provider<RuntimeNotificationDao> daoProvider) {
    return new DboModule_ProvideNotificationManagerFactory(module, daoProvider);
  }

  public static NotificationRepository proxyProvideNotificationManager(DboModule instance,
      Object dao) {
    // The cast from Object fails with ClassCastException for anything but a
    // RuntimeNotificationDao. A null from the module is turned into a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideNotificationManager((RuntimeNotificationDao) dao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
