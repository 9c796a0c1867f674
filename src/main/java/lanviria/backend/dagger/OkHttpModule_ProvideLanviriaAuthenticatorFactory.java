/*
 * Creates the bearer authenticator through OkHttpModule.provideLanviriaAuthenticator, with a
 * LoginInterface, a Logger and an ErrorReporter resolved at each get() call. Session is handled
 * differently from those three. The Provider<Session> itself is handed through unresolved, so when
 * and how often a Session is obtained is left to the module method and the object it builds.
 */
package lanviria.backend.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import lanviria.analytics.ErrorReporter;
import lanviria.api.LoginInterface;
import lanviria.backend.auth.LanviriaBearerAuthenticator;
import lanviria.logging.Logger;
import lanviria.session.Session;

/**
 * Supplies LanviriaBearerAuthenticator from OkHttpModule.provideLanviriaAuthenticator.
 */
public final class OkHttpModule_ProvideLanviriaAuthenticatorFactory
    implements Factory<LanviriaBearerAuthenticator> {
  private final OkHttpModule module;

  /**
   * Kept as a Provider and not as a Session because it is forwarded to the module without being
   * resolved.
   */
  private final Provider<Session> sessionProvider;

  private final Provider<LoginInterface> loginProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  public OkHttpModule_ProvideLanviriaAuthenticatorFactory(
      OkHttpModule module,
      Provider<Session> sessionProvider,
      Provider<LoginInterface> loginProvider,
      Provider<Logger> loggerProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.loginProvider = loginProvider;
    this.loggerProvider = loggerProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public LanviriaBearerAuthenticator get() {
    // sessionProvider is passed without calling get(), so the Session lookup stays deferred. The
    // other three providers are resolved here, left to right.
    return proxyProvideLanviriaAuthenticator(
        module,
        sessionProvider,
        loginProvider.get(),
        loggerProvider.get(),
        errorReporterProvider.get());
  }

  public static OkHttpModule_ProvideLanviriaAuthenticatorFactory create(
      OkHttpModule module,
      Provider<Session> sessionProvider,
      Provider<LoginInterface> loginProvider,
      Provider<Logger> loggerProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    return new OkHttpModule_ProvideLanviriaAuthenticatorFactory(
        module, sessionProvider, loginProvider, loggerProvider, errorReporterProvider);
  }

  /** Proxies {@link OkHttpModule#provideLanviriaAuthenticator(Provider, LoginInterface, Logger, ErrorReporter)}. */
  public static LanviriaBearerAuthenticator proxyProvideLanviriaAuthenticator(
      OkHttpModule instance,
      Provider<Session> sessionProvider,
      LoginInterface login,
      Logger logger,
      ErrorReporter errorReporter) {
    // Receives the raw Provider<Session> for the same reason. A null authenticator from the module
    // becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideLanviriaAuthenticator(sessionProvider, login, logger, errorReporter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
