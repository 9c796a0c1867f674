/*
 * Operations the favorites presenter calls on its screen to set or clear the list and to toggle
 * the loading and empty-state indicators.
 */
package lanviria.ui.home.favorites;

import java.util.List;

import lanviria.ui.listing.ListingInfoProvider;

interface FavoritesView {

    void setFavorites(List<ListingInfoProvider> favorites);

    void clearFavorites();

    void showLoading();

    void hideLoading();

    void showEmptyState();

    void hideEmptyState();
}
