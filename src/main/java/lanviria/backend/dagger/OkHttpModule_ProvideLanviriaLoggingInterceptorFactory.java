/*
 * Turns a Logger into a LanviriaLoggingInterceptor through
 * OkHttpModule.provideLanviriaLoggingInterceptor. The Logger is resolved from its provider on
 * every get() call, not at construction. The static proxy lets the same module call be made with a
 * Logger that is already resolved.
 */
package lanviria.backend.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import lanviria.backend.LanviriaLoggingInterceptor;
import lanviria.logging.Logger;

/**
 * Supplies LanviriaLoggingInterceptor from OkHttpModule, given a Logger.
 */
public final class OkHttpModule_ProvideLanviriaLoggingInterceptorFactory
    implements Factory<LanviriaLoggingInterceptor> {
  private final OkHttpModule module;

  private final Provider<Logger> loggerProvider;

  public OkHttpModule_ProvideLanviriaLoggingInterceptorFactory(
      OkHttpModule module, Provider<Logger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public LanviriaLoggingInterceptor get() {
    // One Logger lookup per call. Whether successive calls share a Logger depends on how
    // loggerProvider is bound.
    return proxyProvideLanviriaLoggingInterceptor(module, loggerProvider.get());
  }

  public static OkHttpModule_ProvideLanviriaLoggingInterceptorFactory create(
      OkHttpModule module, Provider<Logger> loggerProvider) {
    return new OkHttpModule_ProvideLanviriaLoggingInterceptorFactory(module, loggerProvider);
  }

  /** Proxies {@link OkHttpModule#provideLanviriaLoggingInterceptor(Logger)}. */
  public static LanviriaLoggingInterceptor proxyProvideLanviriaLoggingInterceptor(
      OkHttpModule instance, Logger logger) {
    // A null interceptor from the module is reported as a NullPointerException with this message
    // instead of being injected.
    return Preconditions.checkNotNull(
        instance.provideLanviriaLoggingInterceptor(logger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
