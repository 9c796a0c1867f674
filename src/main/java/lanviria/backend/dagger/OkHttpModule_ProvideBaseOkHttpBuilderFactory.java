/*
 * Produces an OkHttpClient.Builder for injection by resolving a headers interceptor, an HTTP
 * logging interceptor, a Lanviria logging interceptor and an Environment from their providers and
 * handing them to OkHttpModule.provideBaseOkHttpBuilder. The static create method and the
 * constructor only store the module and providers, so no dependency is resolved until get() runs.
 * get() delegates to the static proxy method, which can also be called directly with values that
 * are already resolved. The proxy rejects a null builder.
 */
package lanviria.backend.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import lanviria.backend.HeadersInterceptor;
import lanviria.backend.LanviriaLoggingInterceptor;
import lanviria.system.Environment;

public final class OkHttpModule_ProvideBaseOkHttpBuilderFactory
    implements Factory<OkHttpClient.Builder> {
  /**
   * The module instance whose provideBaseOkHttpBuilder method builds the result; the factory adds
   * no configuration of its own.
   */
  private final OkHttpModule module;

  private final Provider<HeadersInterceptor> headersInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<LanviriaLoggingInterceptor> lanviriaLoggingInterceptorProvider;

  private final Provider<Environment> environmentProvider;

  public OkHttpModule_ProvideBaseOkHttpBuilderFactory(
      OkHttpModule module,
      Provider<HeadersInterceptor> headersInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<LanviriaLoggingInterceptor> lanviriaLoggingInterceptorProvider,
      Provider<Environment> environmentProvider) {
    this.module = module;
    this.headersInterceptorProvider = headersInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.lanviriaLoggingInterceptorProvider = lanviriaLoggingInterceptorProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // Each provider is asked once per call, left to right in argument order. If one of them
    // throws, the later ones are never resolved and no builder is made.
    return proxyProvideBaseOkHttpBuilder(
        module,
        headersInterceptorProvider.get(),
        httpLoggingInterceptorProvider.get(),
        lanviriaLoggingInterceptorProvider.get(),
        environmentProvider.get());
  }

  public static OkHttpModule_ProvideBaseOkHttpBuilderFactory create(
      OkHttpModule module,
      Provider<HeadersInterceptor> headersInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<LanviriaLoggingInterceptor> lanviriaLoggingInterceptorProvider,
      Provider<Environment> environmentProvider) {
    return new OkHttpModule_ProvideBaseOkHttpBuilderFactory(
        module,
        headersInterceptorProvider,
        httpLoggingInterceptorProvider,
        lanviriaLoggingInterceptorProvider,
        environmentProvider);
  }

  /** Proxies {@link OkHttpModule#provideBaseOkHttpBuilder(HeadersInterceptor, HttpLoggingInterceptor, LanviriaLoggingInterceptor, Environment)}. */
  public static OkHttpClient.Builder proxyProvideBaseOkHttpBuilder(
      OkHttpModule instance,
      HeadersInterceptor headersInterceptor,
      HttpLoggingInterceptor httpLoggingInterceptor,
      LanviriaLoggingInterceptor lanviriaLoggingInterceptor,
      Environment environment) {
    // Dagger's checkNotNull throws NullPointerException with this message if the module returns
    // null, so get() never hands out a null builder.
    return Preconditions.checkNotNull(
        instance.provideBaseOkHttpBuilder(
            headersInterceptor, httpLoggingInterceptor, lanviriaLoggingInterceptor, environment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
