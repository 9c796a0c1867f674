/*
 * Dagger factory that produces the OkHttpClient.Builder by passing the headers interceptor and the
 * logging interceptor to OkHttpModule.provideOkHttpClientBuilder. It caches nothing, so every get
 * call pulls both dependencies from their providers and runs the module method again.
 */
package lanviria.backend;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpModule_ProvideOkHttpClientBuilderFactory
    implements Factory<OkHttpClient.Builder> {
  private final OkHttpModule module;

  private final Provider<ApplicationHeaders> headersProvider;

  private final Provider<HttpLoggingInterceptor> loggingProvider;

  public OkHttpModule_ProvideOkHttpClientBuilderFactory(
      OkHttpModule module,
      Provider<ApplicationHeaders> headersProvider,
      Provider<HttpLoggingInterceptor> loggingProvider) {
    this.module = module;
    this.headersProvider = headersProvider;
    this.loggingProvider = loggingProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // A null from the module method fails here with a NullPointerException carrying this message,
    // instead of being injected.
    return Preconditions.checkNotNull(
        module.provideOkHttpClientBuilder(headersProvider.get(), loggingProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient.Builder> create(
      OkHttpModule module,
      Provider<ApplicationHeaders> headersProvider,
      Provider<HttpLoggingInterceptor> loggingProvider) {
    return new OkHttpModule_ProvideOkHttpClientBuilderFactory(
        module, headersProvider, loggingProvider);
  }

  /** Proxies {@link OkHttpModule#provideOkHttpClientBuilder(ApplicationHeaders, HttpLoggingInterceptor)}. */
  public static OkHttpClient.Builder proxyProvideOkHttpClientBuilder(
      OkHttpModule instance, Object headers, HttpLoggingInterceptor logging) {
    // The headers argument is typed Object and cast, so passing anything that is not an
    // ApplicationHeaders throws ClassCastException.
    return instance.provideOkHttpClientBuilder((ApplicationHeaders) headers, logging);
  }
}
