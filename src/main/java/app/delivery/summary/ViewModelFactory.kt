/*
 * Builds a CreateDeliverySummaryViewModel whatever model class is requested. It takes the presence
 * manager and search repository from the app component and passes the listing key through.
 */
package app.delivery.summary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import lanviria.di.AppComponentHolder

class ViewModelFactory(
        private val component: CreateDeliverySummaryViewModel.ViewModelComponent,
        private val listingKey: String,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The component must also be an AppComponentHolder, otherwise this cast throws
        // ClassCastException.
        val userPresenceManager = (component as AppComponentHolder).component.appComponent.userPresenceManager()
        val searchRepository = component.component.appComponent.searchRepository()
        return CreateDeliverySummaryViewModel(userPresenceManager, searchRepository, listingKey) as T
    }
}
