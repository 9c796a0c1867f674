/*
 * Reacts to connectivity changes on the search screen. On reconnect it hides the no-internet view,
 * reloads paging data only if that view was showing, and dismisses any network error snackbar that
 * is shown or queued.
 */
package lanviria.search.listing

import androidx.core.view.isGone
import androidx.core.view.isVisible
import logging.Loggers
import lanviria.search.results.view.SearchFragment

class ConnectionChangedHandler(
    private val fragment: SearchFragment,
) : (Boolean) -> Unit {

    override fun invoke(isConnected: Boolean) {
        // Returns early with a log entry when the fragment has no view, before any binding access.
        fragment.view ?: return Loggers.info("onConnectionChanged called with a null view")

        when (isConnected) {
            true -> {
                if (fragment.binding.viewNoInternet.root.isVisible) {
                    fragment.binding.viewNoInternet.root.isGone = true

                    fragment.viewModel.invalidatePagingSource()
                }
                val snackbar = fragment.networkErrorSnackbar ?: return
                if (snackbar.isShownOrQueued) fragment.networkErrorSnackbar?.dismiss()
            }
            false -> {

            }
        }
    }
}
