/*
 * Builds a string-keyed RecyclerView selection tracker, registers itself as the tracker's
 * observer, and hands the tracker to the list's adapter, which must implement SelectionAware. Each
 * item state change forwards the whole current selection to the optional listener. When the
 * lifecycle reaches ON_DESTROY, the listener is dropped. Callers save and restore the selection
 * through a Bundle.
 */
package lanviria.util

import kotlin.Unit
import chat.ui.SelectionAware
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.selection.Selection
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.RecyclerView

class MultiSelectionManager constructor(
    recyclerView: RecyclerView,
    keyProvider: ItemKeyProvider<String>,
    itemLookUp: ItemDetailsLookup<String>,
    private var listener: ((Selection<String>) -> Unit)?
) : SelectionTracker.SelectionObserver<String>(), LifecycleObserver {

    /**
     * The tracker id is the RecyclerView's resource entry name, so the view must have an id
     * defined in resources, or the lookup throws Resources.NotFoundException.
     */
    val selectionTracker = SelectionTracker.Builder(
        recyclerView.context.resources.getResourceEntryName(recyclerView.id),
        recyclerView,
        keyProvider,
        itemLookUp,
        StorageStrategy.createStringStorage()
    ).build().apply {

        addObserver(this@MultiSelectionManager)

        // This check runs before the cast below. A missing adapter or one that is not
        // SelectionAware makes error() throw IllegalStateException during construction.
        if (recyclerView.adapter !is SelectionAware) {
            error("${recyclerView.adapter?.javaClass?.simpleName} does not implement MultiSelectable interface")
        }

        (recyclerView.adapter as SelectionAware).setSelectionTracker(this)
    }


    override fun onItemStateChanged(key: String, selected: Boolean) {
        // The listener gets the full selection rather than only the changed key.
        listener?.invoke(selectionTracker.selection)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun removeListener() {
        listener = null
    }


    fun restoreSelection(savedInstanceState: Bundle?) {
        selectionTracker.onRestoreInstanceState(savedInstanceState)
    }

    fun saveSelection(outState: Bundle) {
        selectionTracker.onSaveInstanceState(outState)
    }

}
