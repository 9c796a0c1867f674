/*
 * Dagger factory for SearchListingsUsecase that holds one provider per dependency; each get()
 * builds a new use case, and create() is the static way to obtain the factory.
 */
package lanviria.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import lanviria.backend.ApiService;
import lanviria.backend.LanviriaRemoteService;
import lanviria.conversation.usecase.GetConversationUsecase;
import lanviria.database.FavoritesRepository;

public final class SearchListingsUsecase_Factory implements Factory<SearchListingsUsecase> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<LanviriaRemoteService> remoteServiceProvider;

  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  private final Provider<GetConversationUsecase> getConversationUsecaseProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() runs.
   */
  public SearchListingsUsecase_Factory(
      Provider<ApiService> apiServiceProvider,
      Provider<LanviriaRemoteService> remoteServiceProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<GetConversationUsecase> getConversationUsecaseProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.remoteServiceProvider = remoteServiceProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.getConversationUsecaseProvider = getConversationUsecaseProvider;
  }

  @Override
  public SearchListingsUsecase get() {
    // The ApiService provider itself is passed, so the use case resolves that service whenever it
    // chooses, possibly more than once. The other three dependencies are resolved here, once per
    // get() call, and are then fixed for that instance.
    return new SearchListingsUsecase(
        apiServiceProvider,
        remoteServiceProvider.get(),
        favoritesRepositoryProvider.get(),
        getConversationUsecaseProvider.get());
  }

  public static SearchListingsUsecase_Factory create(
      Provider<ApiService> apiServiceProvider,
      Provider<LanviriaRemoteService> remoteServiceProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<GetConversationUsecase> getConversationUsecaseProvider) {
    return new SearchListingsUsecase_Factory(
        apiServiceProvider,
        remoteServiceProvider,
        favoritesRepositoryProvider,
        getConversationUsecaseProvider);
  }
}
