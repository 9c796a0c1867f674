/*
 * Static helpers that each set one injected field of an AbstractSearchPresenter on the instance
 * they are given.
 */
package lanviria.ui.search;

import lanviria.database.FavoritesRepository;
import lanviria.location.CachedLocation;
import lanviria.ui.common.view.AnnonceListView;

public final class AbstractSearchPresenter_MembersInjector<V extends AnnonceListView> {
  public static <V extends AnnonceListView> void injectFavorites(
      AbstractSearchPresenter<V> instance, FavoritesRepository favorites) {
    instance.favorites = favorites;
  }

  public static <V extends AnnonceListView> void injectCachedLocation(
      AbstractSearchPresenter<V> instance, CachedLocation cachedLocation) {
    instance.cachedLocation = cachedLocation;
  }
}
