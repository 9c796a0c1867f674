/*
 * Dagger-style provider for RemoteListingDataSource that stores six dependency providers. On each
 * get it resolves five of them and passes them, with the Session provider, to newInstance. create
 * is a static shorthand for the constructor, and newInstance lets callers that already hold the
 * dependencies build the data source directly.
 */
package lanviria.listing.data.remote;

import app.selling.image.UploadImagesUsecase;

import app.auth.Session;

import javax.inject.Provider;

import lanviria.network.LanviriaApi;
import lanviria.network.LegacyLanviriaApi;

import search.suggestions.data.SearchDataSourceHolder;

import filters.SearchFiltersFactory;

public final class RemoteListingDataSource_Factory implements Provider<RemoteListingDataSource> {
  private final Provider<UploadImagesUsecase> uploadImagesUsecaseProvider;

  private final Provider<LanviriaApi> serviceProvider;

  private final Provider<LegacyLanviriaApi> serviceUnauthProvider;

  /**
   * Kept as a provider all the way through: the session is never resolved in this class, and the
   * data source receives the Provider itself.
   */
  private final Provider<Session> sessionProvider;

  private final Provider<SearchFiltersFactory> searchFiltersFactoryProvider;

  private final Provider<SearchDataSourceHolder> searchListingsRepositoryProvider;

  public RemoteListingDataSource_Factory(
      Provider<UploadImagesUsecase> uploadImagesUsecaseProvider,
      Provider<LanviriaApi> serviceProvider,
      Provider<LegacyLanviriaApi> serviceUnauthProvider,
      Provider<Session> sessionProvider,
      Provider<SearchFiltersFactory> searchFiltersFactoryProvider,
      Provider<SearchDataSourceHolder> searchListingsRepositoryProvider) {
    this.uploadImagesUsecaseProvider = uploadImagesUsecaseProvider;
    this.serviceProvider = serviceProvider;
    this.serviceUnauthProvider = serviceUnauthProvider;
    this.sessionProvider = sessionProvider;
    this.searchFiltersFactoryProvider = searchFiltersFactoryProvider;
    this.searchListingsRepositoryProvider = searchListingsRepositoryProvider;
  }

  @Override
  public RemoteListingDataSource get() {
    // Every call resolves the five other providers anew and constructs a separate
    // RemoteListingDataSource, so whether dependencies are shared depends on how those providers
    // are scoped.
    return newInstance(uploadImagesUsecaseProvider.get(), serviceProvider.get(), serviceUnauthProvider.get(), sessionProvider, searchFiltersFactoryProvider.get(), searchListingsRepositoryProvider.get());
  }

  public static RemoteListingDataSource_Factory create(
      Provider<UploadImagesUsecase> uploadImagesUsecaseProvider,
      Provider<LanviriaApi> serviceProvider,
      Provider<LegacyLanviriaApi> serviceUnauthProvider,
      Provider<Session> sessionProvider,
      Provider<SearchFiltersFactory> searchFiltersFactoryProvider,
      Provider<SearchDataSourceHolder> searchListingsRepositoryProvider) {
    return new RemoteListingDataSource_Factory(uploadImagesUsecaseProvider, serviceProvider, serviceUnauthProvider, sessionProvider, searchFiltersFactoryProvider, searchListingsRepositoryProvider);
  }

  /**
   * Argument order matches the RemoteListingDataSource constructor, and the fourth parameter is
   * the Provider of Session rather than a Session.
   */
  public static RemoteListingDataSource newInstance(
      UploadImagesUsecase uploadImagesUsecase, LanviriaApi service, LegacyLanviriaApi serviceUnauth,
      Provider<Session> sessionProvider, SearchFiltersFactory searchFiltersFactory,
      SearchDataSourceHolder searchListingsRepository) {
    return new RemoteListingDataSource(uploadImagesUsecase, service, serviceUnauth, sessionProvider, searchFiltersFactory, searchListingsRepository);
  }
}
