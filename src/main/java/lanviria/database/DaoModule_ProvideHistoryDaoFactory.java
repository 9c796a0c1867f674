/*
 * Produces a HistoryItemDao on demand by fetching a ConnectionSource from its provider and passing
 * it to DaoModule.provideHistoryDao. Each get call asks both again and keeps no instance of its
 * own. A null result fails fast with a NullPointerException carrying the message shown.
 */
package lanviria.database;

import com.j256.ormlite.support.ConnectionSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideHistoryDaoFactory implements Factory<HistoryItemDao> {
  private final DaoModule module;
  private final Provider<ConnectionSource> sourceProvider;

  public DaoModule_ProvideHistoryDaoFactory(
      DaoModule module, Provider<ConnectionSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public HistoryItemDao get() {
    return Preconditions.checkNotNull(
        module.provideHistoryDao(sourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HistoryItemDao> create(
      DaoModule module, Provider<ConnectionSource> sourceProvider) {
    return new DaoModule_ProvideHistoryDaoFactory(module, sourceProvider);
  }
}
