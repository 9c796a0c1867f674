/*
 * Dagger factory for the Retrofit.Builder: get pulls the environment, the OkHttpClient and the
 * converter factory from three providers and passes them to RetrofitModule.provideRetrofitBuilder,
 * rejecting a null result. Nothing is cached here, and the module creates a new builder on each
 * call, so one caller's changes to its builder don't reach another's.
 */
package lanviria.backend;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import lanviria.system.Environment;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RetrofitModule_ProvideRetrofitBuilderFactory
    implements Factory<Retrofit.Builder> {
  private final RetrofitModule module;

  private final Provider<Environment> environmentProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<Converter.Factory> factoryProvider;

  public RetrofitModule_ProvideRetrofitBuilderFactory(
      RetrofitModule module,
      Provider<Environment> environmentProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<Converter.Factory> factoryProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
    this.httpClientProvider = httpClientProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // Providers are called in parameter order, so the environment and the HTTP client are obtained
    // before the converter.
    return Preconditions.checkNotNull(
        module.provideRetrofitBuilder(
            environmentProvider.get(), httpClientProvider.get(), factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit.Builder> create(
      RetrofitModule module,
      Provider<Environment> environmentProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<Converter.Factory> factoryProvider) {
    return new RetrofitModule_ProvideRetrofitBuilderFactory(
        module, environmentProvider, httpClientProvider, factoryProvider);
  }

  /** Proxies {@link RetrofitModule#provideRetrofitBuilder(Environment, OkHttpClient, retrofit2.Converter.Factory)}. */
  public static Retrofit.Builder proxyProvideRetrofitBuilder(
      RetrofitModule instance,
      Environment environment,
      OkHttpClient httpClient,
      Converter.Factory factory) {
    // Lets other generated code call the module method directly, bypassing the providers and the
    // null check.
    return instance.provideRetrofitBuilder(environment, httpClient, factory);
  }
}
