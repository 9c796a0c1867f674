/*
 * Supplies ApiServiceImpl from an ApiInterface, the type ApiModule_ProvideApiInterfaceFactory
 * supplies, and a Session. get() reads both providers and hands them to
 * ApiModule.provideApiServiceImpl through the static proxy, which can also be called directly with
 * ready values.
 */
package lanviria.backend.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import lanviria.api.ApiInterface;
import lanviria.backend.ApiServiceImpl;
import lanviria.session.Session;

public final class ApiModule_ProvideApiServiceImplFactory
    implements Factory<ApiServiceImpl> {
  private final ApiModule module;

  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<Session> sessionProvider;

  public ApiModule_ProvideApiServiceImplFactory(
      ApiModule module,
      Provider<ApiInterface> apiInterfaceProvider,
      Provider<Session> sessionProvider) {
    this.module = module;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ApiServiceImpl get() {
    // The providers are read on every call rather than once, so a changed Session is picked up if
    // its provider returns it.
    return proxyProvideApiServiceImpl(
        module, apiInterfaceProvider.get(), sessionProvider.get());
  }

  public static ApiModule_ProvideApiServiceImplFactory create(
      ApiModule module,
      Provider<ApiInterface> apiInterfaceProvider,
      Provider<Session> sessionProvider) {
    return new ApiModule_ProvideApiServiceImplFactory(
        module, apiInterfaceProvider, sessionProvider);
  }

  public static ApiServiceImpl proxyProvideApiServiceImpl(
      ApiModule instance, ApiInterface apiInterface, Session session) {
    // Rejects a null from the module with a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        instance.provideApiServiceImpl(apiInterface, session),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
