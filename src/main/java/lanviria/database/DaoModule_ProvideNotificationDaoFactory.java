/*
 * Supplies NotificationDao instances to Dagger. get() takes a ConnectionSource from
 * connectionSourceProvider and passes it to DaoModule.provideNotificationDao through the static
 * proxy. Both calls run again on each get(); whether the same DAO is returned is decided by the
 * provider and the module.
 */
package lanviria.database;

import com.j256.ormlite.support.ConnectionSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideNotificationDaoFactory implements Factory<NotificationDao> {
  private final DaoModule module;
  private final Provider<ConnectionSource> connectionSourceProvider;

  public DaoModule_ProvideNotificationDaoFactory(
      DaoModule module, Provider<ConnectionSource> connectionSourceProvider) {
    this.module = module;
    this.connectionSourceProvider = connectionSourceProvider;
  }

  @Override
  public NotificationDao get() {
    return proxyProvideNotificationDao(module, connectionSourceProvider.get());
  }

  public static DaoModule_ProvideNotificationDaoFactory create(
      DaoModule module, Provider<ConnectionSource> connectionSourceProvider) {
    return new DaoModule_ProvideNotificationDaoFactory(module, connectionSourceProvider);
  }

  /**
   * Can be called without a factory instance. If the module method returns null, checkNotNull
   * throws NullPointerException with the message below, so no null is ever injected.
   */
  public static NotificationDao proxyProvideNotificationDao(
      DaoModule instance, ConnectionSource connectionSource) {
    return Preconditions.checkNotNull(
        instance.provideNotificationDao(connectionSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
