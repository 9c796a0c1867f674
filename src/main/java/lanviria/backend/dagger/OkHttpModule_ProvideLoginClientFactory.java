/*
 * Supplies the OkHttpClient returned by OkHttpModule.provideLoginClient. That method receives only
 * the base OkHttpClient.Builder, unlike the API client factory, which also passes a bearer
 * interceptor and an authenticator.
 */
package lanviria.backend.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpModule_ProvideLoginClientFactory
    implements Factory<OkHttpClient> {
  private final OkHttpModule module;

  private final Provider<OkHttpClient.Builder> okHttpBaseBuilderProvider;

  public OkHttpModule_ProvideLoginClientFactory(
      OkHttpModule module, Provider<OkHttpClient.Builder> okHttpBaseBuilderProvider) {
    this.module = module;
    this.okHttpBaseBuilderProvider = okHttpBaseBuilderProvider;
  }

  @Override
  public OkHttpClient get() {
    // The base builder is fetched from its provider on each get() call and handed straight to the
    // module.
    return proxyProvideLoginClient(module, okHttpBaseBuilderProvider.get());
  }

  public static OkHttpModule_ProvideLoginClientFactory create(
      OkHttpModule module, Provider<OkHttpClient.Builder> okHttpBaseBuilderProvider) {
    return new OkHttpModule_ProvideLoginClientFactory(module, okHttpBaseBuilderProvider);
  }

  /** Proxies {@link OkHttpModule#provideLoginClient(OkHttpClient.Builder)}. */
  public static OkHttpClient proxyProvideLoginClient(
      OkHttpModule instance, OkHttpClient.Builder okHttpBaseBuilder) {
    // A null client from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideLoginClient(okHttpBaseBuilder),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
