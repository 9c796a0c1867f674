/*
 * Supplies LoginInterface from the login OkHttpClient, a different provider from the API client
 * one, and the base Retrofit builder. get() passes both to ApiModule.provideLoginInterface through
 * the static proxy, which enforces a non-null result.
 */
package lanviria.backend.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import lanviria.api.LoginInterface;

import retrofit2.Retrofit;

public final class ApiModule_ProvideLoginInterfaceFactory
    implements Factory<LoginInterface> {
  private final ApiModule module;

  private final Provider<OkHttpClient> loginClientProvider;

  private final Provider<Retrofit.Builder> baseRetrofitBuilderProvider;

  public ApiModule_ProvideLoginInterfaceFactory(
      ApiModule module,
      Provider<OkHttpClient> loginClientProvider,
      Provider<Retrofit.Builder> baseRetrofitBuilderProvider) {
    this.module = module;
    this.loginClientProvider = loginClientProvider;
    this.baseRetrofitBuilderProvider = baseRetrofitBuilderProvider;
  }

  @Override
  public LoginInterface get() {
    // Both providers are read on each call, so sharing depends on their scoping.
    return proxyProvideLoginInterface(
        module, loginClientProvider.get(), baseRetrofitBuilderProvider.get());
  }

  public static ApiModule_ProvideLoginInterfaceFactory create(
      ApiModule module,
      Provider<OkHttpClient> loginClientProvider,
      Provider<Retrofit.Builder> baseRetrofitBuilderProvider) {
    return new ApiModule_ProvideLoginInterfaceFactory(
        module, loginClientProvider, baseRetrofitBuilderProvider);
  }

  public static LoginInterface proxyProvideLoginInterface(
      ApiModule instance, OkHttpClient client, Retrofit.Builder builder) {
    // A null from the module throws a NullPointerException with the message below instead of being
    // returned.
    return Preconditions.checkNotNull(
        instance.provideLoginInterface(client, builder),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
