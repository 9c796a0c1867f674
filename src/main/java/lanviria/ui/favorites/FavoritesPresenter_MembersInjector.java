/*
 * Static setters that assign each injected dependency, such as the DAO, repository, sync
 * scheduler, location manager and image URL factory, into FavoritesPresenter's fields. They write
 * the fields directly, so those fields must stay non-private.
 */
package lanviria.ui.favorites;

import lanviria.backend.ProfileImageUrlFactory;
import lanviria.database.FavorisDao;
import lanviria.database.FavoritesRepository;
import lanviria.location.LocationManager;
import lanviria.sync.SyncScheduler;

public final class FavoritesPresenter_MembersInjector {
  public static void injectSyncScheduler(FavoritesPresenter instance,
                                         SyncScheduler syncScheduler) {
    instance.syncScheduler = syncScheduler;
  }

  public static void injectDao(FavoritesPresenter instance, FavorisDao dao) {
    instance.dao = dao;
  }

  public static void injectRepository(FavoritesPresenter instance,
                                      FavoritesRepository repository) {
    instance.repository = repository;
  }

  public static void injectLocationManager(FavoritesPresenter instance,
                                           LocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectProfileImageUrlFactory(FavoritesPresenter instance,
                                                  ProfileImageUrlFactory profileImageUrlFactory) {
    instance.profileImageUrlFactory = profileImageUrlFactory;
  }
}
