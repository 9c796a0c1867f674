package lanviria.search.results.view

import search.SearchResultItem
import app.session.isUserLogged
import lanviria.analytics.AnalyticsAction
import lanviria.search.listing.StartCreateDeliveryAction

class CreateDeliveryClickHandler(private val fragment: SearchFragment) : (SearchResultItem) -> Unit {

    override fun invoke(item: SearchResultItem) {
        fragment.apply {
            // The same action object serves both branches: a logged-in user gets the wizard now,
            // a logged-out one after login.
            val pendingAction = StartCreateDeliveryAction(this, item)
            if (viewModel.session.get().isUserLogged()) {
                pendingAction.invoke()
            } else {
                // Ask for login first and run the action once it succeeds
                loginLauncher.launch(Unit, null)
                viewModel.analytics.get().trackAuthDialogShown(
                    AnalyticsAction.SEARCH_RESULTS_BUY_NOW
                )
                // Kept instead of run, so it fires only after login succeeds.
                pendingLoginAction = pendingAction
            }
        }
    }
}
