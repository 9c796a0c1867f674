/*
 * Dagger factory for NearbyListingsViewModel, holding one provider for each of its five
 * constructor dependencies: cached location, error reporter, favorites repository, listing search
 * use case and RxBus. Nothing is resolved when the factory is built; each get() asks every
 * provider once and passes the results, in constructor order, to a new view model.
 */
package lanviria.ui.home.nearby;

import dagger.internal.Factory;

import javax.inject.Provider;

import lanviria.analytics.ErrorReporter;
import lanviria.bus.RxBus;
import lanviria.database.FavoritesRepository;
import lanviria.location.CachedLocation;
import lanviria.usecases.SearchListingsUsecase;

public final class NearbyListingsViewModel_Factory implements Factory<NearbyListingsViewModel> {
  private final Provider<CachedLocation> cachedLocationProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  private final Provider<SearchListingsUsecase> searchListingsUsecaseProvider;

  private final Provider<RxBus> busProvider;

  public NearbyListingsViewModel_Factory(
      Provider<CachedLocation> cachedLocationProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<SearchListingsUsecase> searchListingsUsecaseProvider,
      Provider<RxBus> busProvider) {
    this.cachedLocationProvider = cachedLocationProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.searchListingsUsecaseProvider = searchListingsUsecaseProvider;
    this.busProvider = busProvider;
  }

  /**
   * Builds a fresh view model on every call; whether the five dependencies are shared between view
   * models depends on how each provider is bound.
   */
  @Override
  public NearbyListingsViewModel get() {
    return new NearbyListingsViewModel(
        cachedLocationProvider.get(),
        errorReporterProvider.get(),
        favoritesRepositoryProvider.get(),
        searchListingsUsecaseProvider.get(),
        busProvider.get());
  }

  /**
   * Static constructor the generated component uses to wire the five providers without resolving
   * any of them.
   */
  public static NearbyListingsViewModel_Factory create(
      Provider<CachedLocation> cachedLocationProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<SearchListingsUsecase> searchListingsUsecaseProvider,
      Provider<RxBus> busProvider) {
    return new NearbyListingsViewModel_Factory(
        cachedLocationProvider,
        errorReporterProvider,
        favoritesRepositoryProvider,
        searchListingsUsecaseProvider,
        busProvider);
  }
}
