/*
 * Supplies the recognition OkHttpClient from OkHttpModule.provideRecognitionClient, which combines
 * a base OkHttpClient.Builder with a LanviriaBasicAuthInterceptor. Both inputs are resolved from
 * their providers on each get() call, the builder first and then the interceptor, and passed
 * through the static proxy, which refuses a null client. The inputs are the same as the uploader
 * client factory's, so any difference between the two clients lies inside OkHttpModule.
 */
package lanviria.backend.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import lanviria.backend.auth.LanviriaBasicAuthInterceptor;

public final class OkHttpModule_ProvideRecognitionClientFactory
    implements Factory<OkHttpClient> {
  private final OkHttpModule module;

  /**
   * Gives one Builder per get() call. How that Builder is configured before it reaches the module
   * depends on how this provider is bound.
   */
  private final Provider<OkHttpClient.Builder> okHttpBaseBuilderProvider;

  private final Provider<LanviriaBasicAuthInterceptor> basicInterceptorProvider;

  public OkHttpModule_ProvideRecognitionClientFactory(
      OkHttpModule module,
      Provider<OkHttpClient.Builder> okHttpBaseBuilderProvider,
      Provider<LanviriaBasicAuthInterceptor> basicInterceptorProvider) {
    this.module = module;
    this.okHttpBaseBuilderProvider = okHttpBaseBuilderProvider;
    this.basicInterceptorProvider = basicInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Argument order fixes the resolution order. If the builder provider throws, the interceptor
    // is never requested.
    return proxyProvideRecognitionClient(
        module, okHttpBaseBuilderProvider.get(), basicInterceptorProvider.get());
  }

  public static OkHttpModule_ProvideRecognitionClientFactory create(
      OkHttpModule module,
      Provider<OkHttpClient.Builder> okHttpBaseBuilderProvider,
      Provider<LanviriaBasicAuthInterceptor> basicInterceptorProvider) {
    return new OkHttpModule_ProvideRecognitionClientFactory(
        module, okHttpBaseBuilderProvider, basicInterceptorProvider);
  }

  /** Proxies {@link OkHttpModule#provideRecognitionClient(OkHttpClient.Builder, LanviriaBasicAuthInterceptor)}. */
  public static OkHttpClient proxyProvideRecognitionClient(
      OkHttpModule instance, OkHttpClient.Builder okHttpBaseBuilder, LanviriaBasicAuthInterceptor basicInterceptor) {
    // A null client from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideRecognitionClient(okHttpBaseBuilder, basicInterceptor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
