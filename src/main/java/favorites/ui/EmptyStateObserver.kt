/*
 * Observes the favorites paged list and toggles the empty placeholder and its login button before
 * handing the list to the adapter. The placeholder is only touched when the list is empty or when
 * emptyFavoritesPlaceholder has no parent.
 */
package favorites.ui

import android.view.View
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import favorite.data.FavoriteItem
import lanviria.home.favorites.view.FavoritesFragment

internal class EmptyStateObserver(private val fragment: FavoritesFragment) :
    Observer<PagedList<FavoriteItem>?> {

    override fun onChanged(list: PagedList<FavoriteItem>?) {
        val isEmpty = list == null || list.isEmpty()
        if (fragment.binding.emptyFavoritesPlaceholder.parent == null || isEmpty) {
            if (isEmpty) {
                // The login click listener is attached only on empty lists, when the button can
                // show.
                fragment.placeholderBinding.button.setOnClickListener(
                    LoginClickListener(fragment)
                )
            }
            fragment.placeholderBinding.root.visibility = if (isEmpty) View.VISIBLE else View.GONE
            // Login button shows only for an empty list with no signed-in user.
            fragment.placeholderBinding.button.visibility =
                if (isEmpty && !fragment.mainViewModel.hasUser()) View.VISIBLE else View.GONE
        }
        // Runs on every change, including null, so the adapter always mirrors the latest list.
        fragment.favoritesAdapter.submitList(list)
    }
}
