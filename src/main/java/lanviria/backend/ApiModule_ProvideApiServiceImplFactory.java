/*
 * Dagger factory for ApiServiceImpl. It keeps the module and providers for the API interface, the
 * session and the uploader, resolves all three on each get(), and passes them to
 * provideApiServiceImpl. The static proxy offers the same call with arguments already in hand.
 */
package lanviria.backend;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import lanviria.api.ApiInterface;
import lanviria.api.MultiPartUploader;
import lanviria.session.Session;

public final class ApiModule_ProvideApiServiceImplFactory implements Factory<ApiServiceImpl> {
  private final ApiModule module;
  private final Provider<ApiInterface> apiInterfaceProvider;
  private final Provider<Session> sessionProvider;
  /**
   * Resolved on each get() like the other two, because provideApiServiceImpl takes it as an
   * argument.
   */
  private final Provider<MultiPartUploader> uploaderProvider;

  public ApiModule_ProvideApiServiceImplFactory(ApiModule module,
      Provider<ApiInterface> apiInterfaceProvider,
      Provider<Session> sessionProvider,
      Provider<MultiPartUploader> uploaderProvider) {
    this.module = module;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.sessionProvider = sessionProvider;
    this.uploaderProvider = uploaderProvider;
  }

  @Override
  public ApiServiceImpl get() {  
    // Providers are resolved in the module method's argument order; checkNotNull throws
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNull(
        module.provideApiServiceImpl(apiInterfaceProvider.get(), sessionProvider.get(), uploaderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiServiceImpl> create(ApiModule module,
      Provider<ApiInterface> apiInterfaceProvider,
      Provider<Session> sessionProvider,
      Provider<MultiPartUploader> uploaderProvider) {  
    return new ApiModule_ProvideApiServiceImplFactory(module, apiInterfaceProvider, sessionProvider, uploaderProvider);
  }

  /** Proxies {@link ApiModule#provideApiServiceImpl(ApiInterface, Session, MultiPartUploader)}. */
  public static ApiServiceImpl proxyProvideApiServiceImpl(ApiModule instance,
      ApiInterface apiInterface, 
      Session session, 
      MultiPartUploader uploader) {
    // Calls the module directly and applies no null check.
    return instance.provideApiServiceImpl(apiInterface, session, uploader);
  }
}
