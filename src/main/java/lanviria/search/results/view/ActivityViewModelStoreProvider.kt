/*
 * Gives a fragment its hosting activity's ViewModelStore, so view models are shared with that
 * activity.
 */
package lanviria.search.results.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
