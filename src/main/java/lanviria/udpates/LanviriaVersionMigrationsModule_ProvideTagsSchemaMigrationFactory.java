/*
 * Provides the tag-schema migration: each get() takes an AnnonceDao from its provider and calls
 * the module's provide method, with no caching. A null result throws instead of being returned.
 */
package lanviria.udpates;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import lanviria.database.AnnonceDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LanviriaVersionMigrationsModule_ProvideTagsSchemaMigrationFactory implements Factory<LanviriaVersionMigration> {
  private final LanviriaVersionMigrationsModule module;

  private final Provider<AnnonceDao> annonceDaoProvider;

  public LanviriaVersionMigrationsModule_ProvideTagsSchemaMigrationFactory(
      LanviriaVersionMigrationsModule module, Provider<AnnonceDao> annonceDaoProvider) {
    this.module = module;
    this.annonceDaoProvider = annonceDaoProvider;
  }

  @Override
  public LanviriaVersionMigration get() {
    // The DAO is fetched only when a migration is requested, not at construction.
    return proxyProvideTagsSchemaMigration(module, annonceDaoProvider.get());
  }

  // Static factory that stores the module and provider without calling either.
  public static LanviriaVersionMigrationsModule_ProvideTagsSchemaMigrationFactory create(
      LanviriaVersionMigrationsModule module, Provider<AnnonceDao> annonceDaoProvider) {
    return new LanviriaVersionMigrationsModule_ProvideTagsSchemaMigrationFactory(module, annonceDaoProvider);
  }

  public static LanviriaVersionMigration proxyProvideTagsSchemaMigration(
      LanviriaVersionMigrationsModule instance, AnnonceDao annonceDao) {
    // checkNotNull throws with the given message when the module returns null.
    return Preconditions.checkNotNull(instance.provideTagsSchemaMigration(annonceDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
