/*
 * Supplies the Retrofit.Builder taken as the base builder by the other ApiModule factories here.
 * get() collects an Environment, a JacksonConverterFactory and the endpoint string from their
 * providers and passes them to ApiModule.providesBaseRetrofitBuilder$app_prod. The static proxy
 * rejects a null builder.
 */
package lanviria.backend.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import lanviria.system.Environment;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public final class ApiModule_ProvidesBaseRetrofitBuilder$app_prodFactory
    implements Factory<Retrofit.Builder> {
  private final ApiModule module;

  private final Provider<Environment> environmentProvider;

  private final Provider<JacksonConverterFactory> jacksonFactoryProvider;

  private final Provider<String> endPointProvider;

  public ApiModule_ProvidesBaseRetrofitBuilder$app_prodFactory(
      ApiModule module,
      Provider<Environment> environmentProvider,
      Provider<JacksonConverterFactory> jacksonFactoryProvider,
      Provider<String> endPointProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
    this.jacksonFactoryProvider = jacksonFactoryProvider;
    this.endPointProvider = endPointProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // The three providers are read in the order the proxy expects: environment, converter factory,
    // then endpoint. Each call reads them again, so a different endpoint from its provider reaches
    // the next builder.
    return proxyProvidesBaseRetrofitBuilder$app_prod(
        module,
        environmentProvider.get(),
        jacksonFactoryProvider.get(),
        endPointProvider.get());
  }

  public static ApiModule_ProvidesBaseRetrofitBuilder$app_prodFactory create(
      ApiModule module,
      Provider<Environment> environmentProvider,
      Provider<JacksonConverterFactory> jacksonFactoryProvider,
      Provider<String> endPointProvider) {
    return new ApiModule_ProvidesBaseRetrofitBuilder$app_prodFactory(
        module, environmentProvider, jacksonFactoryProvider, endPointProvider);
  }

  public static Retrofit.Builder proxyProvidesBaseRetrofitBuilder$app_prod(
      ApiModule instance,
      Environment environment,
      JacksonConverterFactory jacksonConverterFactory,
      String endPoint) {
    // Callable directly with ready values. A null builder from the module throws a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.providesBaseRetrofitBuilder$app_prod(
            environment, jacksonConverterFactory, endPoint),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
