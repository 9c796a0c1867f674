/*
 * Builds the OkHttpClient for Lanviria API calls on demand. get() resolves a base
 * OkHttpClient.Builder, a bearer auth interceptor and a bearer authenticator, then passes them to
 * the module through the static proxy. The constructor and create only capture the providers, so
 * the cost and any failure of building those dependencies show up on the first get() call.
 */
package lanviria.backend.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import lanviria.backend.auth.LanviriaBearerAuthInterceptor;
import lanviria.backend.auth.LanviriaBearerAuthenticator;

/**
 * Supplies the OkHttpClient from OkHttpModule.provideLanviriaApiClient, which combines the base
 * builder with the bearer auth interceptor and authenticator.
 */
public final class OkHttpModule_ProvideLanviriaApiClientFactory
    implements Factory<OkHttpClient> {
  private final OkHttpModule module;

  /**
   * Source of the base builder, asked for one Builder per get() call. What is done to that Builder
   * before the client is built is decided in OkHttpModule, not here.
   */
  private final Provider<OkHttpClient.Builder> okHttpBaseBuilderProvider;

  private final Provider<LanviriaBearerAuthInterceptor> bearerInterceptorProvider;

  private final Provider<LanviriaBearerAuthenticator> bearerAuthenticatorProvider;

  public OkHttpModule_ProvideLanviriaApiClientFactory(
      OkHttpModule module,
      Provider<OkHttpClient.Builder> okHttpBaseBuilderProvider,
      Provider<LanviriaBearerAuthInterceptor> bearerInterceptorProvider,
      Provider<LanviriaBearerAuthenticator> bearerAuthenticatorProvider) {
    this.module = module;
    this.okHttpBaseBuilderProvider = okHttpBaseBuilderProvider;
    this.bearerInterceptorProvider = bearerInterceptorProvider;
    this.bearerAuthenticatorProvider = bearerAuthenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The arguments are resolved in order: builder, then interceptor, then authenticator. A
    // failure in an earlier provider skips the later ones.
    return proxyProvideLanviriaApiClient(
        module,
        okHttpBaseBuilderProvider.get(),
        bearerInterceptorProvider.get(),
        bearerAuthenticatorProvider.get());
  }

  public static OkHttpModule_ProvideLanviriaApiClientFactory create(
      OkHttpModule module,
      Provider<OkHttpClient.Builder> okHttpBaseBuilderProvider,
      Provider<LanviriaBearerAuthInterceptor> bearerInterceptorProvider,
      Provider<LanviriaBearerAuthenticator> bearerAuthenticatorProvider) {
    return new OkHttpModule_ProvideLanviriaApiClientFactory(
        module, okHttpBaseBuilderProvider, bearerInterceptorProvider, bearerAuthenticatorProvider);
  }

  /** Proxies {@link OkHttpModule#provideLanviriaApiClient(OkHttpClient.Builder, LanviriaBearerAuthInterceptor, LanviriaBearerAuthenticator)}. */
  public static OkHttpClient proxyProvideLanviriaApiClient(
      OkHttpModule instance,
      OkHttpClient.Builder okHttpBaseBuilder,
      LanviriaBearerAuthInterceptor bearerInterceptor,
      LanviriaBearerAuthenticator bearerAuthenticator) {
    // A null client from the module becomes a NullPointerException with this message, so nothing
    // null is injected.
    return Preconditions.checkNotNull(
        instance.provideLanviriaApiClient(okHttpBaseBuilder, bearerInterceptor, bearerAuthenticator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
