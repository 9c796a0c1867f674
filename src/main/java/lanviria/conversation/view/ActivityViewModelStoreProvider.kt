/*
 * Supplies the host activity's ViewModelStore when invoked, so view models created through it are
 * shared across that activity.
 */
package lanviria.conversation.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // requireActivity throws if the fragment is not attached, so invoke only while it is.
        val ownerProducer = fragment.requireActivity()
        return ownerProducer.getViewModelStore()
    }
}
