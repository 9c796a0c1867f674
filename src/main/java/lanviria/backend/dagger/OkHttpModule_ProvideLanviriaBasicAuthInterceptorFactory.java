/*
 * Wraps OkHttpModule.provideLanviriaBasicAuthInterceptor as a Dagger Factory. get() forwards to
 * the static proxy, which calls the module method with no arguments and rejects a null result.
 */
package lanviria.backend.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lanviria.backend.auth.LanviriaBasicAuthInterceptor;

/**
 * Supplies LanviriaBasicAuthInterceptor from OkHttpModule. The module instance is its only
 * dependency.
 */
public final class OkHttpModule_ProvideLanviriaBasicAuthInterceptorFactory
    implements Factory<LanviriaBasicAuthInterceptor> {
  private final OkHttpModule module;

  public OkHttpModule_ProvideLanviriaBasicAuthInterceptorFactory(OkHttpModule module) {
    this.module = module;
  }

  @Override
  public LanviriaBasicAuthInterceptor get() {
    return proxyProvideLanviriaBasicAuthInterceptor(module);
  }

  public static OkHttpModule_ProvideLanviriaBasicAuthInterceptorFactory create(OkHttpModule module) {
    return new OkHttpModule_ProvideLanviriaBasicAuthInterceptorFactory(module);
  }

  /** Proxies {@link OkHttpModule#provideLanviriaBasicAuthInterceptor()}. */
  public static LanviriaBasicAuthInterceptor proxyProvideLanviriaBasicAuthInterceptor(
      OkHttpModule instance) {
    // Each get() call invokes the module method again, so whether callers get a new interceptor or
    // a shared one depends on OkHttpModule. A null return throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.provideLanviriaBasicAuthInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
