/*
 * Supplies MessagesDao instances to Dagger. get() fetches a LanviriaRoomDatabase from dbProvider
 * and passes it to DaoModule.provideRoomMessagesDao through the static proxy. Every get() repeats
 * both calls, so any sharing is up to the provider and the module.
 */
package lanviria.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideRoomMessagesDaoFactory implements Factory<MessagesDao> {
  private final DaoModule module;
  private final Provider<LanviriaRoomDatabase> dbProvider;

  public DaoModule_ProvideRoomMessagesDaoFactory(
      DaoModule module, Provider<LanviriaRoomDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public MessagesDao get() {
    return proxyProvideRoomMessagesDao(module, dbProvider.get());
  }

  public static DaoModule_ProvideRoomMessagesDaoFactory create(
      DaoModule module, Provider<LanviriaRoomDatabase> dbProvider) {
    return new DaoModule_ProvideRoomMessagesDaoFactory(module, dbProvider);
  }

  /**
   * Needs no factory instance. A null from the module throws NullPointerException with this
   * message rather than being injected.
   */
  public static MessagesDao proxyProvideRoomMessagesDao(DaoModule instance, LanviriaRoomDatabase db) {
    return Preconditions.checkNotNull(
        instance.provideRoomMessagesDao(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
