/*
 * Builds the FenneTecViewModel for one delivery key through the app component reached via the
 * cast, so the key given here decides which delivery gets loaded.
 */
package fennetec

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import lanviria.di.DaggerAppComponent

class FenneTecViewModelFactory(
    private val component: FenneTecViewModel.ViewModelComponent,
    private val deliveryKey: String
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The component is always the Dagger-generated implementation
        return (component as DaggerAppComponent.FenneTecViewModelFactoryImpl).appComponent.fenneTecViewModel(deliveryKey) as T
    }
}
