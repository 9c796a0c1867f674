/*
 * Dagger member injection for FavoritesPresenter: one static setter per injected field, each
 * writing its argument straight into the presenter's field. ApiService comes in as a Provider, so
 * the presenter resolves it on each use instead of holding one instance.
 */
package lanviria.ui.home.favorites;

import javax.inject.Provider;

import lanviria.analytics.ErrorReporter;
import lanviria.backend.ApiService;
import lanviria.bus.Bus;
import lanviria.bus.RxBus;
import lanviria.conversation.usecase.SendSingleMessageUsecase;
import lanviria.database.FavorisDao;
import lanviria.database.FavoritesRepository;

public final class FavoritesPresenter_MembersInjector {
  public static void injectFavoritesRepository(FavoritesPresenter instance,
      FavoritesRepository favoritesRepository) {
    instance.favoritesRepository = favoritesRepository;
  }

  /**
   * Stores the provider itself; FavoritesPresenter calls get() on it every time it reads the
   * session user.
   */
  public static void injectApiService(FavoritesPresenter instance,
      Provider<ApiService> apiService) {
    instance.apiService = apiService;
  }

  public static void injectFavoritesDao(FavoritesPresenter instance, FavorisDao favoritesDao) {
    instance.favoritesDao = favoritesDao;
  }

  public static void injectErrorReporter(FavoritesPresenter instance, ErrorReporter errorReporter) {
    instance.errorReporter = errorReporter;
  }

  public static void injectBus(FavoritesPresenter instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectRxBus(FavoritesPresenter instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectSendSingleMessageUsecase(FavoritesPresenter instance,
      SendSingleMessageUsecase sendSingleMessageUsecase) {
    instance.sendSingleMessageUsecase = sendSingleMessageUsecase;
  }
}
