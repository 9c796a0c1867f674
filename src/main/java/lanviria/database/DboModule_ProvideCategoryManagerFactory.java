/*
 * Supplies a CategoryRepository to Dagger's object graph by forwarding to
 * DboModule.provideCategoryManager. The graph builds one instance through create, which keeps the
 * module and five providers. Each get call pulls a value from every provider and passes them in
 * this order: dao, API service, main scheduler, error reporter, cached location. The static proxy
 * method lets a caller skip the providers and pass ready values; it also refuses a null result
 * from the module.
 */
package lanviria.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import lanviria.analytics.ErrorReporter;
import lanviria.backend.ApiService;
import lanviria.location.CachedLocation;
import lanviria.util.rxjava.MainScheduler;

public final class DboModule_ProvideCategoryManagerFactory implements Factory<CategoryRepository> {
  private final DboModule module;
  private final Provider<RuntimeCategoryDao> daoProvider;
  private final Provider<ApiService> apiProvider;
  private final Provider<MainScheduler> mainSchedulerProvider;
  private final Provider<ErrorReporter> errorReporterProvider;
  private final Provider<CachedLocation> cachedLocationProvider;

  public DboModule_ProvideCategoryManagerFactory(DboModule module,
      Provider<RuntimeCategoryDao> daoProvider, Provider<ApiService> apiProvider,
      Provider<MainScheduler> mainSchedulerProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<CachedLocation> cachedLocationProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
    this.apiProvider = apiProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.cachedLocationProvider = cachedLocationProvider;
  }

  @Override
  public CategoryRepository get() {
    // Nothing is cached here. Each call asks every provider again, so whether callers share one
    // repository depends on those providers and on the module.
    return proxyProvideCategoryManager(module, daoProvider.get(), apiProvider.get(), mainSchedulerProvider.get(), errorReporterProvider.get(), cachedLocationProvider.get());
  }

  public static DboModule_ProvideCategoryManagerFactory create(DboModule module,
      Provider<RuntimeCategoryDao> daoProvider, Provider<ApiService> apiProvider,
      Provider<MainScheduler> mainSchedulerProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<CachedLocation> cachedLocationProvider) {
    return new DboModule_ProvideCategoryManagerFactory(module, daoProvider, apiProvider, mainSchedulerProvider, errorReporterProvider, cachedLocationProvider);
  }

  public static CategoryRepository proxyProvideCategoryManager(DboModule instance,
      Object dao, ApiService apiClient, MainScheduler mainScheduler,
      ErrorReporter errorReporter, CachedLocation location) {
    // The dao arrives as Object and is cast, so anything other than a RuntimeCategoryDao fails
    // with ClassCastException before the module runs. A null from the module becomes a
    // NullPointerException carrying the message text.
    return Preconditions.checkNotNull(instance.provideCategoryManager((RuntimeCategoryDao) dao, apiClient, mainScheduler, errorReporter, location), "Cannot return null from a non-@Nullable @Provides method");
  }
}
