/*
 * Assigns each dependency of a SearchFragment directly to its package-visible field, using one
 * static setter per field. The values are not checked, so whatever is passed in, including null,
 * is stored as given.
 */
package lanviria.fragment;

import javax.inject.Provider;

import lanviria.bus.AppEvents;
import lanviria.database.CategoryRepository;
import lanviria.location.CachedLocation;
import lanviria.models.core.User;
import lanviria.system.Device;
import lanviria.ui.common.listings.ListingItemController;
import lanviria.usecases.SearchListingsUsecase;

public final class SearchFragment_MembersInjector {
  public static void injectCachedLocation(
      SearchFragment instance, CachedLocation cachedLocation) {
    instance.cachedLocation = cachedLocation;
  }

  /**
   * mUser receives a Provider rather than a User. The fragment obtains a User each time it calls
   * get(), instead of holding one instance fixed at injection time.
   */
  public static void injectMUser(SearchFragment instance, Provider<User> mUser) {
    instance.mUser = mUser;
  }

  public static void injectMCategoryRepository(
      SearchFragment instance, CategoryRepository mCategoryRepository) {
    instance.mCategoryRepository = mCategoryRepository;
  }

  public static void injectMAppEvents(SearchFragment instance, AppEvents mAppEvents) {
    instance.mAppEvents = mAppEvents;
  }

  public static void injectDevice(SearchFragment instance, Device device) {
    instance.device = device;
  }

  public static void injectListingItemController(
      SearchFragment instance, ListingItemController listingItemController) {
    instance.listingItemController = listingItemController;
  }

  public static void injectSearchListingsUsecase(
      SearchFragment instance, SearchListingsUsecase searchListingsUsecase) {
    instance.searchListingsUsecase = searchListingsUsecase;
  }
}
