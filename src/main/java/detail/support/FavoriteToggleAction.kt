/*
 * Flips the favorite button's selected state on each call and saves the new value through the
 * fragment's view model, on the view model's own scope.
 */
package detail.support

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import lanviria.listing.detail.view.PublishedListingDetailFragment

internal class FavoriteToggleAction(private val fragment: PublishedListingDetailFragment) : () -> Unit {
    override fun invoke() {
        // The new state is the inverse of the button's current selection, so the UI changes at
        // once, before the save runs.
        val isFavorite = !fragment.binding.btnFavorite.isSelected
        fragment.binding.btnFavorite.isSelected = isFavorite
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch { viewModel.setFavoriteTo(isFavorite) }
    }
}
