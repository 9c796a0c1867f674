/*
 * Builds ViewModels from a map of providers keyed by class, for use as a
 * ViewModelProvider.Factory.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactory(val creators: Map<Class<out ViewModel>, Provider<ViewModel>>) : ViewModelProvider.Factory {
    public override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // An exact key match is tried first.
        val match = creators[modelClass]
        // fall back to a creator registered for a subtype of the requested class
        val creator = match ?: creators.entries.firstOrNull({ modelClass.isAssignableFrom(it.key) })?.value
        // When neither an exact match nor a subtype match exists, the request fails here.
        if (creator == null) {
            throw IllegalArgumentException("unknown model class " + modelClass)
        }
        else {
            // Each call asks the provider for its instance.
            try {
                return creator.get() as T
            }
            catch (e: Exception) {
                // Any exception from the provider is rethrown wrapped in a RuntimeException.
                throw RuntimeException(e)
            }
        }
    }
}
