/*
 * Dagger factory for VisionApi: each get() resolves the "vision" endpoint, a Retrofit.Builder and
 * the logging interceptor, then calls provideVisionApiInterface.
 */
package lanviria.backend;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

import lanviria.api.VisionApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideVisionApiInterfaceFactory implements Factory<VisionApi> {
  private final ApiModule module;
  private final Provider<String> endPointProvider;
  private final Provider<Retrofit.Builder> builderProvider;
  /**
   * Supplies the logging interceptor, whose level OkHttpModule sets from the environment's debug
   * flag.
   */
  private final Provider<HttpLoggingInterceptor> logginProvider;

  public ApiModule_ProvideVisionApiInterfaceFactory(ApiModule module,
      Provider<String> endPointProvider,
      Provider<Retrofit.Builder> builderProvider,
      Provider<HttpLoggingInterceptor> logginProvider) {
    this.module = module;
    this.endPointProvider = endPointProvider;
    this.builderProvider = builderProvider;
    this.logginProvider = logginProvider;
  }

  @Override
  public VisionApi get() {  
    // The module builds a new OkHttpClient on each call; checkNotNull throws if the result is
    // null.
    return Preconditions.checkNotNull(
        module.provideVisionApiInterface(endPointProvider.get(), builderProvider.get(), logginProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VisionApi> create(ApiModule module,
      Provider<String> endPointProvider,
      Provider<Retrofit.Builder> builderProvider,
      Provider<HttpLoggingInterceptor> logginProvider) {  
    return new ApiModule_ProvideVisionApiInterfaceFactory(module, endPointProvider, builderProvider, logginProvider);
  }
}
