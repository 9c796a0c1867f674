/*
 * Drives the favorites title and list label from a nullable Boolean stream, toggling both views
 * together. Null emissions are ignored, so the previous visibility stays in place.
 */
package app.profile.listeners

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.Flow
import lanviria.profile.myProfile.view.LoggedUserProfileFragment

class FavoritesVisibilityCollector(private val flow: Flow<Boolean?>, private val fragment: LoggedUserProfileFragment) {

    suspend fun collect() {
        flow.collect { hasFavorites ->
            if (hasFavorites != null) {
                fragment.binding.txtTitleFavorites.isVisible = hasFavorites
                fragment.binding.txtMyFavorites.isVisible = hasFavorites
            }
        }
    }
}
