package lanviria.search.results.view

import lanviria.rate.AppRateManager
import search.SearchResultItem

class FavoriteClickHandler(private val receiver: SearchFragment) : (SearchResultItem, Boolean) -> Unit {
    /**
     * The flag picks the direction: true adds the favorite and may prompt for a rating, false only
     * removes it.
     */
    override fun invoke(productItem: SearchResultItem, checked: Boolean) {
        if (checked) {
            receiver.viewModel.addFavorite(productItem)
            receiver.appRateManager.maybeAskForRating(receiver, AppRateManager.RateEvent.FAVORITE_ADDED)
        } else {
            receiver.viewModel.removeFavorite(productItem)
        }
    }
}
