/*
 * Supplies ApiService by passing an ApiServiceImpl and an AppEvents, each taken from its provider,
 * to ApiModule.provideApiService. The module decides how the two are combined. create() and the
 * constructor only store the module and providers; no work happens until get().
 */
package lanviria.backend.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import lanviria.backend.ApiService;
import lanviria.backend.ApiServiceImpl;
import lanviria.bus.AppEvents;

public final class ApiModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final ApiModule module;

  private final Provider<ApiServiceImpl> apiServiceImplProvider;

  private final Provider<AppEvents> appEventsProvider;

  public ApiModule_ProvideApiServiceFactory(
      ApiModule module,
      Provider<ApiServiceImpl> apiServiceImplProvider,
      Provider<AppEvents> appEventsProvider) {
    this.module = module;
    this.apiServiceImplProvider = apiServiceImplProvider;
    this.appEventsProvider = appEventsProvider;
  }

  @Override
  public ApiService get() {
    // Each call asks both providers again, so repeated calls share instances only if those
    // providers do.
    return proxyProvideApiService(
        module, apiServiceImplProvider.get(), appEventsProvider.get());
  }

  public static ApiModule_ProvideApiServiceFactory create(
      ApiModule module,
      Provider<ApiServiceImpl> apiServiceImplProvider,
      Provider<AppEvents> appEventsProvider) {
    return new ApiModule_ProvideApiServiceFactory(
        module, apiServiceImplProvider, appEventsProvider);
  }

  public static ApiService proxyProvideApiService(
      ApiModule instance, ApiServiceImpl apiServiceImpl, AppEvents appEvents) {
    // A null result from the module is turned into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideApiService(apiServiceImpl, appEvents),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
