/*
 * get() reads the client and the Retrofit builder from their providers and hands them to the
 * module. The static proxy rejects a null result, so the unauthenticated service is never injected
 * as null. Nothing is built when the factory is created; the module method runs on each get().
 */
package lanviria.backend.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import lanviria.backend.LanviriaRemoteServiceUnauth;

import retrofit2.Retrofit;

/**
 * Supplies LanviriaRemoteServiceUnauth through ApiModule.provideLanviriaServiceUnauth. It takes the same
 * API client provider as LanviriaRemoteService, and the module decides how the two differ.
 */
public final class ApiModule_ProvideLanviriaServiceUnauthFactory
    implements Factory<LanviriaRemoteServiceUnauth> {
  private final ApiModule module;

  private final Provider<OkHttpClient> lanviriaApiClientProvider;

  private final Provider<Retrofit.Builder> baseRetrofitBuilderProvider;

  public ApiModule_ProvideLanviriaServiceUnauthFactory(
      ApiModule module,
      Provider<OkHttpClient> lanviriaApiClientProvider,
      Provider<Retrofit.Builder> baseRetrofitBuilderProvider) {
    this.module = module;
    this.lanviriaApiClientProvider = lanviriaApiClientProvider;
    this.baseRetrofitBuilderProvider = baseRetrofitBuilderProvider;
  }

  @Override
  public LanviriaRemoteServiceUnauth get() {
    // Repeated calls read the providers again and call the module again, so one instance per call
    // results unless the providers or module reuse objects.
    return proxyProvideLanviriaServiceUnauth(
        module, lanviriaApiClientProvider.get(), baseRetrofitBuilderProvider.get());
  }

  public static ApiModule_ProvideLanviriaServiceUnauthFactory create(
      ApiModule module,
      Provider<OkHttpClient> lanviriaApiClientProvider,
      Provider<Retrofit.Builder> baseRetrofitBuilderProvider) {
    return new ApiModule_ProvideLanviriaServiceUnauthFactory(
        module, lanviriaApiClientProvider, baseRetrofitBuilderProvider);
  }

  public static LanviriaRemoteServiceUnauth proxyProvideLanviriaServiceUnauth(
      ApiModule instance, OkHttpClient client, Retrofit.Builder builder) {
    // Usable without a factory when the client and builder are already at hand. A null from the
    // module throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideLanviriaServiceUnauth(client, builder),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
