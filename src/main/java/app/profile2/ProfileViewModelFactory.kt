/*
 * Builds the profile view model through the injected component, ignoring the requested class and
 * casting the result to it.
 */
package app.profile2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ProfileViewModelFactory(
    private val component: ProfileViewModel.ProfileComponent,
    private val userKey: String
): ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return component.create(userKey) as T
    }
}
