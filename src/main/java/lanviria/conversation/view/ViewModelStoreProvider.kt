/*
 * Resolves a ViewModelStore lazily by calling the owner producer on each invoke. The store
 * therefore comes from whichever owner the producer returns at that moment.
 */
package lanviria.conversation.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val ownerProducer = ownerProducer()
        return ownerProducer.getViewModelStore()
    }
}
