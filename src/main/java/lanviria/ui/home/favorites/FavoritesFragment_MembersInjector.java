/*
 * Dagger member injection for FavoritesFragment: each static method writes one dependency, the
 * listing item controller or the view model factory, directly into the fragment's field.
 */
package lanviria.ui.home.favorites;

import androidx.lifecycle.ViewModelProvider;

import lanviria.ui.common.listings.ListingItemController;

public final class FavoritesFragment_MembersInjector {
  public static void injectListingItemController(FavoritesFragment instance,
      ListingItemController listingItemController) {
    instance.listingItemController = listingItemController;
  }

  public static void injectViewModelFactory(FavoritesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
