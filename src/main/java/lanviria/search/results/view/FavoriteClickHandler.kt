/*
 * Applies a favorite toggle to the shared search view model. Only adding a favorite also gives the
 * rate manager a chance to ask for a rating.
 */
package lanviria.search.results.view

import lanviria.rate.AppRateManager
import search.SearchResultItem

class FavoriteClickHandler(private val fragment: SearchFragment) : (SearchResultItem, Boolean) -> Unit {
    override fun invoke(productItem: SearchResultItem, checked: Boolean) {
        if (checked) {
            fragment.viewModel.addFavorite(productItem)
            fragment.appRateManager.maybeAskForRating(fragment, AppRateManager.RateEvent.FAVORITE_ADDED)
        } else {
            fragment.viewModel.removeFavorite(productItem)
        }
    }
}
