/*
 * Static setters that write injected dependencies straight into FavoriteItemPresenter's fields, so
 * those fields cannot be private.
 */
package lanviria.ui.favorites;

import lanviria.backend.ProfileImageUrlFactory;
import lanviria.database.FavoritesRepository;

public final class FavoriteItemPresenter_MembersInjector {
  public static void injectProfileImageUrlFactory(FavoriteItemPresenter instance,
                                                  ProfileImageUrlFactory profileImageUrlFactory) {
    instance.profileImageUrlFactory = profileImageUrlFactory;
  }

  public static void injectRepository(FavoriteItemPresenter instance,
                                      FavoritesRepository repository) {
    instance.repository = repository;
  }
}
