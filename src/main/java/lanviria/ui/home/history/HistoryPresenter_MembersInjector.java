/*
 * Static setters that store each injected dependency of HistoryPresenter, including the Provider
 * of the current user, in its package-visible field.
 */
package lanviria.ui.home.history;

import javax.inject.Provider;

import lanviria.database.FavoritesRepository;
import lanviria.database.HistoryItemDao;
import lanviria.location.LocationManager;
import lanviria.models.core.User;

public final class HistoryPresenter_MembersInjector {
  public static void injectDao(HistoryPresenter instance, HistoryItemDao dao) {
    instance.dao = dao;
  }

  public static void injectLocationManager(HistoryPresenter instance,
      LocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectFavorites(HistoryPresenter instance, FavoritesRepository favorites) {
    instance.favorites = favorites;
  }

  public static void injectUser(HistoryPresenter instance, Provider<User> user) {
    instance.user = user;
  }
}
