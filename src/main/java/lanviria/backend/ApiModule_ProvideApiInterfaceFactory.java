/*
 * Dagger factory for the main ApiInterface. It holds the module and one Provider per argument of
 * provideApiInterface, and each get() pulls fresh values from every provider before calling the
 * module. The module's per-user client map, not this factory, decides whether the underlying
 * OkHttpClient is reused.
 */
package lanviria.backend;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import lanviria.api.ApiInterface;
import lanviria.api.LoginInterface;
import lanviria.session.Session;
import lanviria.session.SessionManager;
import lanviria.system.Environment;

import retrofit2.Retrofit;

public final class ApiModule_ProvideApiInterfaceFactory implements Factory<ApiInterface> {
  /**
   * Module instance whose provideApiInterface does the work and whose per-user client map is
   * shared across calls.
   */
  private final ApiModule module;
  /**
   * Resolves the String named "endpoint" in ApiModule.
   */
  private final Provider<String> endPointProvider;
  private final Provider<Retrofit.Builder> builderProvider;
  private final Provider<OkHttpClient.Builder> clientProvider;
  private final Provider<Session> sessionProvider;
  private final Provider<LoginInterface> loginProvider;
  private final Provider<SessionManager> managerProvider;
  private final Provider<Environment> environmentProvider;

  public ApiModule_ProvideApiInterfaceFactory(ApiModule module,
      Provider<String> endPointProvider,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient.Builder> clientProvider,
      Provider<Session> sessionProvider,
      Provider<LoginInterface> loginProvider,
      Provider<SessionManager> managerProvider,
      Provider<Environment> environmentProvider) {
    this.module = module;
    this.endPointProvider = endPointProvider;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
    this.sessionProvider = sessionProvider;
    this.loginProvider = loginProvider;
    this.managerProvider = managerProvider;
    this.environmentProvider = environmentProvider;
  }

  /**
   * Resolves all seven providers in argument order on each call, then checkNotNull throws
   * NullPointerException with the given message if the module returns null.
   */
  @Override
  public ApiInterface get() {  
    return Preconditions.checkNotNull(
        module.provideApiInterface(endPointProvider.get(), builderProvider.get(), clientProvider.get(), sessionProvider.get(), loginProvider.get(), managerProvider.get(), environmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only builds the factory; nothing is resolved until get() is called.
   */
  public static Factory<ApiInterface> create(ApiModule module,
      Provider<String> endPointProvider,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient.Builder> clientProvider,
      Provider<Session> sessionProvider,
      Provider<LoginInterface> loginProvider,
      Provider<SessionManager> managerProvider,
      Provider<Environment> environmentProvider) {  
    return new ApiModule_ProvideApiInterfaceFactory(module, endPointProvider, builderProvider, clientProvider, sessionProvider, loginProvider, managerProvider, environmentProvider);
  }

  /** Proxies {@link ApiModule#provideApiInterface(String, Retrofit.Builder, OkHttpClient.Builder, Session, LoginInterface, SessionManager, Environment)}. */
  public static ApiInterface proxyProvideApiInterface(ApiModule instance,
      String endPoint, 
      Retrofit.Builder builder, 
      OkHttpClient.Builder client, 
      Session session, 
      LoginInterface login, 
      SessionManager manager, 
      Environment environment) {
    // Calls the module directly with ready arguments, skipping the null check that get() applies.
    return instance.provideApiInterface(endPoint, builder, client, session, login, manager, environment);
  }
}
