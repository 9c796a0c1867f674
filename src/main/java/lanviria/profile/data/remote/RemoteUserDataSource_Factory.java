/*
 * Dagger-style provider for RemoteUserDataSource that holds four dependency providers. get
 * resolves the two API clients and the image use case, then passes them with the unresolved
 * Session provider to newInstance. create mirrors the constructor, and newInstance builds the data
 * source from values already in hand.
 */
package lanviria.profile.data.remote;

import app.selling.image.ProcessAndUploadImageUsecase;

import app.auth.Session;

import javax.inject.Provider;

import lanviria.network.LanviriaApi;
import lanviria.network.LegacyLanviriaApi;

public final class RemoteUserDataSource_Factory implements Provider<RemoteUserDataSource> {
  /**
   * Never resolved here; RemoteUserDataSource receives this Provider of Session itself as its
   * first argument.
   */
  private final Provider<Session> currentSessionProvider;

  private final Provider<LanviriaApi> remoteServiceProvider;

  private final Provider<LegacyLanviriaApi> remoteServiceUnauthProvider;

  private final Provider<ProcessAndUploadImageUsecase> processAndUploadImageUsecaseProvider;

  public RemoteUserDataSource_Factory(Provider<Session> currentSessionProvider,
      Provider<LanviriaApi> remoteServiceProvider, Provider<LegacyLanviriaApi> remoteServiceUnauthProvider,
      Provider<ProcessAndUploadImageUsecase> processAndUploadImageUsecaseProvider) {
    this.currentSessionProvider = currentSessionProvider;
    this.remoteServiceProvider = remoteServiceProvider;
    this.remoteServiceUnauthProvider = remoteServiceUnauthProvider;
    this.processAndUploadImageUsecaseProvider = processAndUploadImageUsecaseProvider;
  }

  @Override
  public RemoteUserDataSource get() {
    // Each call builds a fresh RemoteUserDataSource and resolves the three other providers again,
    // so sharing depends on their scoping.
    return newInstance(currentSessionProvider, remoteServiceProvider.get(), remoteServiceUnauthProvider.get(), processAndUploadImageUsecaseProvider.get());
  }

  public static RemoteUserDataSource_Factory create(
      Provider<Session> currentSessionProvider, Provider<LanviriaApi> remoteServiceProvider,
      Provider<LegacyLanviriaApi> remoteServiceUnauthProvider,
      Provider<ProcessAndUploadImageUsecase> processAndUploadImageUsecaseProvider) {
    return new RemoteUserDataSource_Factory(currentSessionProvider, remoteServiceProvider, remoteServiceUnauthProvider, processAndUploadImageUsecaseProvider);
  }

  /**
   * Parameter order follows the RemoteUserDataSource constructor, with the session provider first.
   */
  public static RemoteUserDataSource newInstance(Provider<Session> currentSession,
      LanviriaApi remoteService, LegacyLanviriaApi remoteServiceUnauth,
      ProcessAndUploadImageUsecase processAndUploadImageUsecase) {
    return new RemoteUserDataSource(currentSession, remoteService, remoteServiceUnauth, processAndUploadImageUsecase);
  }
}
