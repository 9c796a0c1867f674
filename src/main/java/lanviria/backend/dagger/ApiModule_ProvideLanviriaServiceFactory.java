/*
 * Each get() fetches the client and builder from their providers at that moment and delegates to
 * the module. create() and the constructor only fix which module and providers are used.
 */
package lanviria.backend.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import lanviria.backend.LanviriaRemoteService;

import retrofit2.Retrofit;

/**
 * Supplies LanviriaRemoteService from the API client and the base Retrofit builder through
 * ApiModule.provideLanviriaService.
 */
public final class ApiModule_ProvideLanviriaServiceFactory
    implements Factory<LanviriaRemoteService> {
  private final ApiModule module;

  private final Provider<OkHttpClient> lanviriaApiClientProvider;

  private final Provider<Retrofit.Builder> baseRetrofitBuilderProvider;

  public ApiModule_ProvideLanviriaServiceFactory(
      ApiModule module,
      Provider<OkHttpClient> lanviriaApiClientProvider,
      Provider<Retrofit.Builder> baseRetrofitBuilderProvider) {
    this.module = module;
    this.lanviriaApiClientProvider = lanviriaApiClientProvider;
    this.baseRetrofitBuilderProvider = baseRetrofitBuilderProvider;
  }

  @Override
  public LanviriaRemoteService get() {
    // The client comes first, then the builder, matching the parameter order of the proxy and the
    // module method.
    return proxyProvideLanviriaService(
        module, lanviriaApiClientProvider.get(), baseRetrofitBuilderProvider.get());
  }

  public static ApiModule_ProvideLanviriaServiceFactory create(
      ApiModule module,
      Provider<OkHttpClient> lanviriaApiClientProvider,
      Provider<Retrofit.Builder> baseRetrofitBuilderProvider) {
    return new ApiModule_ProvideLanviriaServiceFactory(
        module, lanviriaApiClientProvider, baseRetrofitBuilderProvider);
  }

  public static LanviriaRemoteService proxyProvideLanviriaService(
      ApiModule instance, OkHttpClient client, Retrofit.Builder builder) {
    // Callers that already hold a client and builder can use this static method without a factory
    // instance. A null result becomes a NullPointerException with the message below, so callers
    // never receive null.
    return Preconditions.checkNotNull(
        instance.provideLanviriaService(client, builder),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
