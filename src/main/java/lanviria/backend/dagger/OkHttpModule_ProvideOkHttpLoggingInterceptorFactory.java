/*
 * Supplies the OkHttp HttpLoggingInterceptor made by OkHttpModule.provideOkHttpLoggingInterceptor.
 * The module is its only dependency, so get() just calls the static proxy with it.
 */
package lanviria.backend.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpModule_ProvideOkHttpLoggingInterceptorFactory
    implements Factory<HttpLoggingInterceptor> {
  private final OkHttpModule module;

  public OkHttpModule_ProvideOkHttpLoggingInterceptorFactory(OkHttpModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return proxyProvideOkHttpLoggingInterceptor(module);
  }

  public static OkHttpModule_ProvideOkHttpLoggingInterceptorFactory create(OkHttpModule module) {
    return new OkHttpModule_ProvideOkHttpLoggingInterceptorFactory(module);
  }

  /** Proxies {@link OkHttpModule#provideOkHttpLoggingInterceptor()}. */
  public static HttpLoggingInterceptor proxyProvideOkHttpLoggingInterceptor(OkHttpModule instance) {
    // Each get() calls the module method again, and a null return is turned into a
    // NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(
        instance.provideOkHttpLoggingInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
