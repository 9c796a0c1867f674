/*
 * Supplies ApiInterface for injection. get() takes an OkHttpClient and a Retrofit.Builder from
 * their providers and passes both to ApiModule.provideApiInterface through
 * proxyProvideApiInterface. create() wraps the module and the two providers, and the static proxy
 * can be called directly when the arguments are already at hand.
 */
package lanviria.backend.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import lanviria.api.ApiInterface;

import retrofit2.Retrofit;

public final class ApiModule_ProvideApiInterfaceFactory implements Factory<ApiInterface> {
  private final ApiModule module;

  private final Provider<OkHttpClient> lanviriaApiClientProvider;

  private final Provider<Retrofit.Builder> baseRetrofitBuilderProvider;

  public ApiModule_ProvideApiInterfaceFactory(
      ApiModule module,
      Provider<OkHttpClient> lanviriaApiClientProvider,
      Provider<Retrofit.Builder> baseRetrofitBuilderProvider) {
    this.module = module;
    this.lanviriaApiClientProvider = lanviriaApiClientProvider;
    this.baseRetrofitBuilderProvider = baseRetrofitBuilderProvider;
  }

  @Override
  public ApiInterface get() {
    // Both providers are asked again on every call, so sharing of the client and builder depends
    // on how those providers are scoped.
    return proxyProvideApiInterface(
        module, lanviriaApiClientProvider.get(), baseRetrofitBuilderProvider.get());
  }

  public static ApiModule_ProvideApiInterfaceFactory create(
      ApiModule module,
      Provider<OkHttpClient> lanviriaApiClientProvider,
      Provider<Retrofit.Builder> baseRetrofitBuilderProvider) {
    return new ApiModule_ProvideApiInterfaceFactory(
        module, lanviriaApiClientProvider, baseRetrofitBuilderProvider);
  }

  public static ApiInterface proxyProvideApiInterface(
      ApiModule instance, OkHttpClient client, Retrofit.Builder builder) {
    // A null from the module fails here with a NullPointerException carrying the message below,
    // before it reaches the injection site.
    return Preconditions.checkNotNull(
        instance.provideApiInterface(client, builder),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
