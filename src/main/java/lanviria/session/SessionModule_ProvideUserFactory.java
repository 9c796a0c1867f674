/*
 * Dagger factory that supplies the current User by passing a Session from its provider to the
 * module's provideUser method. Unlike the two other session factories here, it does no null check,
 * so a null user reaches the caller unchanged.
 */
package lanviria.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import lanviria.models.core.User;

public final class SessionModule_ProvideUserFactory implements Factory<User> {
  private final SessionModule module;
  private final Provider<Session> sessionProvider;

  public SessionModule_ProvideUserFactory(SessionModule module, Provider<Session> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public User get() {
    return proxyProvideUser(module, sessionProvider.get());
  }

  public static SessionModule_ProvideUserFactory create(SessionModule module, Provider<Session> sessionProvider) {
    return new SessionModule_ProvideUserFactory(module, sessionProvider);
  }

  public static User proxyProvideUser(SessionModule instance, Session session) {
    return instance.provideUser(session);
  }
}
