/*
 * Dagger factory for MultiPartUploader. It stores the module and six providers matching
 * provideUploader's arguments, and each get() resolves them all before calling the module. Because
 * the module doesn't keep upload clients, every get() yields a new client built from the resolved
 * OkHttpClient.Builder.
 */
package lanviria.backend;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import lanviria.api.LoginInterface;
import lanviria.api.MultiPartUploader;
import lanviria.session.Session;
import lanviria.session.SessionManager;

import retrofit2.Retrofit;

public final class ApiModule_ProvideUploaderFactory implements Factory<MultiPartUploader> {
  private final ApiModule module;
  private final Provider<String> endPointProvider;
  private final Provider<Retrofit.Builder> builderProvider;
  /**
   * Supplies the shared builder from OkHttpModule, which already carries logging and
   * ApplicationHeaders before the module adds auth and a zero read timeout.
   */
  private final Provider<OkHttpClient.Builder> clientProvider;
  private final Provider<Session> sessionProvider;
  private final Provider<LoginInterface> loginProvider;
  private final Provider<SessionManager> managerProvider;

  public ApiModule_ProvideUploaderFactory(ApiModule module,
      Provider<String> endPointProvider,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient.Builder> clientProvider,
      Provider<Session> sessionProvider,
      Provider<LoginInterface> loginProvider,
      Provider<SessionManager> managerProvider) {
    this.module = module;
    this.endPointProvider = endPointProvider;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
    this.sessionProvider = sessionProvider;
    this.loginProvider = loginProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public MultiPartUploader get() {  
    // All six providers are resolved in argument order on each call; checkNotNull throws
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNull(
        module.provideUploader(endPointProvider.get(), builderProvider.get(), clientProvider.get(), sessionProvider.get(), loginProvider.get(), managerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MultiPartUploader> create(ApiModule module,
      Provider<String> endPointProvider,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient.Builder> clientProvider,
      Provider<Session> sessionProvider,
      Provider<LoginInterface> loginProvider,
      Provider<SessionManager> managerProvider) {  
    return new ApiModule_ProvideUploaderFactory(module, endPointProvider, builderProvider, clientProvider, sessionProvider, loginProvider, managerProvider);
  }

  /** Proxies {@link ApiModule#provideUploader(String, Retrofit.Builder, OkHttpClient.Builder, Session, LoginInterface, SessionManager)}. */
  public static MultiPartUploader proxyProvideUploader(ApiModule instance,
      String endPoint, 
      Retrofit.Builder builder, 
      OkHttpClient.Builder client, 
      Session session, 
      LoginInterface login, 
      SessionManager manager) {
    // Calls the module directly and skips the null check done in get().
    return instance.provideUploader(endPoint, builder, client, session, login, manager);
  }
}
