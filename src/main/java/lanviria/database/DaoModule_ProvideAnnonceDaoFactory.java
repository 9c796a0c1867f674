/*
 * Supplies AnnonceDao instances to Dagger. get() takes a ConnectionSource from the provider and
 * passes it to DaoModule.provideAnnonceDao through the static proxy method. Each get() repeats
 * both calls, so whether the same DAO comes back depends on the provider and the module.
 */
package lanviria.database;

import com.j256.ormlite.support.ConnectionSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideAnnonceDaoFactory implements Factory<AnnonceDao> {
  private final DaoModule module;
  private final Provider<ConnectionSource> sourceProvider;

  public DaoModule_ProvideAnnonceDaoFactory(
      DaoModule module, Provider<ConnectionSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public AnnonceDao get() {
    return proxyProvideAnnonceDao(module, sourceProvider.get());
  }

  public static DaoModule_ProvideAnnonceDaoFactory create(
      DaoModule module, Provider<ConnectionSource> sourceProvider) {
    return new DaoModule_ProvideAnnonceDaoFactory(module, sourceProvider);
  }

  /**
   * Callable without a factory instance. A null from the module method raises NullPointerException
   * with this message instead of being injected.
   */
  public static AnnonceDao proxyProvideAnnonceDao(DaoModule instance, ConnectionSource source) {
    return Preconditions.checkNotNull(
        instance.provideAnnonceDao(source),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
