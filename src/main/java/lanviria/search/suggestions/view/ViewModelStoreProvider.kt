/*
 * Turns a function that returns a ViewModelStoreOwner into one that returns that owner's store,
 * fetched anew on each call.
 */
package lanviria.search.suggestions.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val provider: () -> ViewModelStoreOwner,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = provider().viewModelStore
}
