/*
 * Dagger factory for ApiService: each get() resolves an ApiServiceImpl and the AppEvents bus and
 * hands them to provideApiService, which wraps one with the other.
 */
package lanviria.backend;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import lanviria.bus.AppEvents;

public final class ApiModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final ApiModule module;
  private final Provider<ApiServiceImpl> implProvider;
  private final Provider<AppEvents> appEventsProvider;

  public ApiModule_ProvideApiServiceFactory(ApiModule module,
      Provider<ApiServiceImpl> implProvider,
      Provider<AppEvents> appEventsProvider) {
    this.module = module;
    this.implProvider = implProvider;
    this.appEventsProvider = appEventsProvider;
  }

  @Override
  public ApiService get() {  
    // A null result from the module makes checkNotNull throw NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideApiService(implProvider.get(), appEventsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiService> create(ApiModule module,
      Provider<ApiServiceImpl> implProvider,
      Provider<AppEvents> appEventsProvider) {  
    return new ApiModule_ProvideApiServiceFactory(module, implProvider, appEventsProvider);
  }

  /** Proxies {@link ApiModule#provideApiService(ApiServiceImpl, AppEvents)}. */
  public static ApiService proxyProvideApiService(ApiModule instance,
      Object impl, 
      AppEvents appEvents) {
    return instance.provideApiService((ApiServiceImpl) impl, appEvents);
  }
}
