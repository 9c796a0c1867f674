/*
 * On each login state change, rebuilds the toolbar and empty placeholder, and shows the filter
 * button only when the user is non-null.
 */
package app.listings.view

import androidx.core.view.isVisible
import lanviria.backend.model.User
import lanviria.home.listings.view.ListingsFragment

class LoggedStateHandler(private val fragment: ListingsFragment) : (User?) -> Unit {
    override fun invoke(user: User?) {
        fragment.setupToolbar()
        fragment.showEmptyPlaceholder()
        fragment.binding.btnFilter.isVisible = user != null
    }
}
