/*
 * Yields a MessageDao each time get runs by passing the provider's ConnectionSource to
 * DaoModule.provideMessageDao; nothing is cached here, so any reuse depends on how the providers
 * are scoped. A null from the module method stops with a NullPointerException.
 */
package lanviria.database;

import com.j256.ormlite.support.ConnectionSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideMessageDaoFactory implements Factory<MessageDao> {
  private final DaoModule module;
  private final Provider<ConnectionSource> sourceProvider;

  public DaoModule_ProvideMessageDaoFactory(
      DaoModule module, Provider<ConnectionSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public MessageDao get() {
    return Preconditions.checkNotNull(
        module.provideMessageDao(sourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageDao> create(
      DaoModule module, Provider<ConnectionSource> sourceProvider) {
    return new DaoModule_ProvideMessageDaoFactory(module, sourceProvider);
  }
}
