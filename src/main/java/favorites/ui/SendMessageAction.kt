/*
 * Callback that takes typed text, starts sending it through the fragment's view model and shows a
 * sending toast.
 */
package favorites.ui

import android.widget.Toast
import app.extensions.toSimpleListing
import app.extensions.toSimpleUser
import com.mypopsy.android.R
import favorite.data.FavoriteItem
import lanviria.home.favorites.view.FavoritesFragment

class SendMessageAction(
    private val fragment: FavoritesFragment,
    private val item: FavoriteItem,
    private val onSent: () -> Unit
) : (String) -> Unit {

    override fun invoke(message: String) {
        with(fragment) {
            favoritesViewModel.sendMessage(item.toSimpleUser(), item.toSimpleListing(), message)
            Toast.makeText(requireContext(), R.string.message_status_sending, Toast.LENGTH_SHORT).show()
            // Runs right after the send is launched, before it completes or fails.
            onSent()
        }
    }
}
