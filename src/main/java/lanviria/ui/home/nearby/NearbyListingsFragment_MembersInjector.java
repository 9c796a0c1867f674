/*
 * Dagger member injection for NearbyListingsFragment: the two static methods write the view model
 * factory and the listing item controller directly into the fragment's fields.
 */
package lanviria.ui.home.nearby;

import androidx.lifecycle.ViewModelProvider;

import lanviria.ui.common.listings.ListingItemController;

public final class NearbyListingsFragment_MembersInjector {
  public static void injectViewModelFactory(NearbyListingsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectListingItemController(NearbyListingsFragment instance,
      ListingItemController listingItemController) {
    instance.listingItemController = listingItemController;
  }
}
