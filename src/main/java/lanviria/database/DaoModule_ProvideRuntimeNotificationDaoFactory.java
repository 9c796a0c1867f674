package lanviria.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Adapts a NotificationDao into a RuntimeNotificationDao for Dagger. Each get() obtains a DAO from
 * daoProvider and passes it to DaoModule.provideRuntimeNotificationDao through the static proxy.
 * Both calls run again on every get(), so whether one wrapper is shared is decided by the provider
 * and the module.
 */
public final class DaoModule_ProvideRuntimeNotificationDaoFactory
    implements Factory<RuntimeNotificationDao> {
  private final DaoModule module;
  private final Provider<NotificationDao> daoProvider;

  public DaoModule_ProvideRuntimeNotificationDaoFactory(
      DaoModule module, Provider<NotificationDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public RuntimeNotificationDao get() {
    return proxyProvideRuntimeNotificationDao(module, daoProvider.get());
  }

  public static DaoModule_ProvideRuntimeNotificationDaoFactory create(
      DaoModule module, Provider<NotificationDao> daoProvider) {
    return new DaoModule_ProvideRuntimeNotificationDaoFactory(module, daoProvider);
  }

  /**
   * Callable without a factory instance. If the module returns null, checkNotNull throws
   * NullPointerException with the message below rather than letting a null reach the injection
   * site.
   */
  public static RuntimeNotificationDao proxyProvideRuntimeNotificationDao(
      DaoModule instance, NotificationDao dao) {
    return Preconditions.checkNotNull(
        instance.provideRuntimeNotificationDao(dao),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
