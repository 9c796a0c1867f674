/*
 * Shows or hides the disabled-listings label from a nullable Boolean stream, skipping nulls. After
 * each non-null value it also rebuilds the post-listing button from the view model's listing-alert
 * check.
 */
package app.profile.listeners

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.Flow
import lanviria.profile.myProfile.view.LoggedUserProfileFragment

class DisabledListingsVisibilityCollector(private val flow: Flow<Boolean?>, private val fragment: LoggedUserProfileFragment) {

    suspend fun collect() {
        flow.collect {
            if (it != null) {
                fragment.binding.txtDisabledListings.isVisible = it
                fragment.setupPostListingButton(fragment.viewModel.hasListingAlert())
            }
        }
    }
}
