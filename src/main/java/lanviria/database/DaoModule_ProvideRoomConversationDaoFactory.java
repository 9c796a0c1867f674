/*
 * Supplies the ConversationsDao to Dagger. get() obtains a LanviriaRoomDatabase from dbProvider
 * and passes it to DaoModule.provideRoomConversationDao via the static proxy. Each get() repeats
 * both calls, so reuse of one DAO depends on the database provider and the module.
 */
package lanviria.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import lanviria.conversation.data.local.ConversationsDao;

public final class DaoModule_ProvideRoomConversationDaoFactory implements Factory<ConversationsDao> {
  private final DaoModule module;
  private final Provider<LanviriaRoomDatabase> dbProvider;

  public DaoModule_ProvideRoomConversationDaoFactory(
      DaoModule module, Provider<LanviriaRoomDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ConversationsDao get() {
    return proxyProvideRoomConversationDao(module, dbProvider.get());
  }

  public static DaoModule_ProvideRoomConversationDaoFactory create(
      DaoModule module, Provider<LanviriaRoomDatabase> dbProvider) {
    return new DaoModule_ProvideRoomConversationDaoFactory(module, dbProvider);
  }

  /**
   * Usable without a factory instance. A null from the module raises NullPointerException with
   * this message instead of being handed to the injection site.
   */
  public static ConversationsDao proxyProvideRoomConversationDao(
      DaoModule instance, LanviriaRoomDatabase db) {
    return Preconditions.checkNotNull(
        instance.provideRoomConversationDao(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
