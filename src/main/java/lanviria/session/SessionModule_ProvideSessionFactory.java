/*
 * Dagger factory that supplies the Session. On each get call it takes a SessionManager from its
 * provider and passes it to the module's provideSession method. A null result fails the
 * precondition check, because that provides method is not declared nullable. The static proxy
 * performs the same call without needing a factory instance.
 */
package lanviria.session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionModule_ProvideSessionFactory implements Factory<Session> {
  private final SessionModule module;
  private final Provider<SessionManager> sessionManagerProvider;

  public SessionModule_ProvideSessionFactory(SessionModule module, Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public Session get() {
    return proxyProvideSession(module, sessionManagerProvider.get());
  }

  public static SessionModule_ProvideSessionFactory create(SessionModule module, Provider<SessionManager> sessionManagerProvider) {
    return new SessionModule_ProvideSessionFactory(module, sessionManagerProvider);
  }

  public static Session proxyProvideSession(SessionModule instance, SessionManager manager) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideSession(manager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
