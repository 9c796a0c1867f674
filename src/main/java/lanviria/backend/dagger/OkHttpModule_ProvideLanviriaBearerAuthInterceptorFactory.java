/*
 * Produces the bearer auth interceptor by passing the module a Provider<Session> rather than a
 * resolved Session, so this factory never looks up a session itself. create and the constructor
 * only store the module and provider. get() forwards both to the static proxy, which null-checks
 * the module's result.
 */
package lanviria.backend.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import lanviria.backend.auth.LanviriaBearerAuthInterceptor;
import lanviria.session.Session;

/**
 * Supplies LanviriaBearerAuthInterceptor from OkHttpModule.provideLanviriaBearerAuthInterceptor.
 */
public final class OkHttpModule_ProvideLanviriaBearerAuthInterceptorFactory
    implements Factory<LanviriaBearerAuthInterceptor> {
  private final OkHttpModule module;

  /**
   * Stored and forwarded as a Provider so that any Session lookup happens downstream, not in this
   * factory.
   */
  private final Provider<Session> sessionProvider;

  public OkHttpModule_ProvideLanviriaBearerAuthInterceptorFactory(
      OkHttpModule module, Provider<Session> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public LanviriaBearerAuthInterceptor get() {
    // sessionProvider is forwarded as it is, without a get() call, so this factory makes no
    // Session lookup when it builds the interceptor.
    return proxyProvideLanviriaBearerAuthInterceptor(module, sessionProvider);
  }

  public static OkHttpModule_ProvideLanviriaBearerAuthInterceptorFactory create(
      OkHttpModule module, Provider<Session> sessionProvider) {
    return new OkHttpModule_ProvideLanviriaBearerAuthInterceptorFactory(module, sessionProvider);
  }

  /** Proxies {@link OkHttpModule#provideLanviriaBearerAuthInterceptor(Provider)}. */
  public static LanviriaBearerAuthInterceptor proxyProvideLanviriaBearerAuthInterceptor(
      OkHttpModule instance, Provider<Session> sessionProvider) {
    // A null interceptor from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideLanviriaBearerAuthInterceptor(sessionProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
