/*
 * Provides a sync-replacement migration on every get() by fetching an ApiService from its provider
 * and passing it to the module's provide method; no instance is cached here. If the module returns
 * null, an exception with a message is raised instead.
 */
package lanviria.udpates;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import lanviria.backend.ApiService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LanviriaVersionMigrationsModule_ProvideSyncFrameworkReplacementMigrationFactory implements Factory<LanviriaVersionMigration> {
  private final LanviriaVersionMigrationsModule module;

  private final Provider<ApiService> apiServiceProvider;

  public LanviriaVersionMigrationsModule_ProvideSyncFrameworkReplacementMigrationFactory(
      LanviriaVersionMigrationsModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LanviriaVersionMigration get() {
    // The provider is queried on each call, so each get() may build with a different ApiService.
    return proxyProvideSyncFrameworkReplacementMigration(module, apiServiceProvider.get());
  }

  public static LanviriaVersionMigrationsModule_ProvideSyncFrameworkReplacementMigrationFactory create(
      LanviriaVersionMigrationsModule module, Provider<ApiService> apiServiceProvider) {
    return new LanviriaVersionMigrationsModule_ProvideSyncFrameworkReplacementMigrationFactory(module, apiServiceProvider);
  }

  // Static entry point that skips the provider and takes the service directly.
  public static LanviriaVersionMigration proxyProvideSyncFrameworkReplacementMigration(
      LanviriaVersionMigrationsModule instance, ApiService apiService) {
    return Preconditions.checkNotNull(instance.provideSyncFrameworkReplacementMigration(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
