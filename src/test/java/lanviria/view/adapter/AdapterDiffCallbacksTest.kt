/*
 * Checks the item callbacks in AdapterDiffCallbacks by running them through DiffUtil and recording
 * the resulting list updates as text. updates wraps a DiffUtil.ItemCallback over two lists as a
 * DiffUtil.Callback. It then dispatches the result to a ListUpdateCallback that logs each
 * operation with its first position only.
 */
package lanviria.view.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import lanviria.models.Key
import lanviria.selling.view.adapter.CategoryItem
import lanviria.selling.view.adapter.CategoryItem.SelectionState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdapterDiffCallbacksTest {

    /**
     * Counts and payloads are dropped from the log, so, for example, a change to the item at
     * position 0 reads as change 0.
     */
    private fun <T : Any> updates(old: List<T>, new: List<T>, callback: DiffUtil.ItemCallback<T>): List<String> {
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = new.size
            override fun areItemsTheSame(o: Int, n: Int) = callback.areItemsTheSame(old[o], new[n])
            override fun areContentsTheSame(o: Int, n: Int) = callback.areContentsTheSame(old[o], new[n])
        })
        val ops = mutableListOf<String>()
        result.dispatchUpdatesTo(object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) { ops += "insert $position" }
            override fun onRemoved(position: Int, count: Int) { ops += "remove $position" }
            override fun onMoved(fromPosition: Int, toPosition: Int) { ops += "move $fromPosition" }
            override fun onChanged(position: Int, count: Int, payload: Any?) { ops += "change $position" }
        })
        return ops
    }

    @Test
    fun aCategoryWithTheSameKeyIsChangedInPlace() {
        val key = Key<lanviria.models.core.Category>("cars")
        val old = listOf(CategoryItem(key, "Cars", SelectionState.UNSELECTED))
        val new = listOf(CategoryItem(key, "Cars", SelectionState.SELECTED))

        // The same key makes it the same item, and the new selection state makes the contents
        // differ, so the row is changed in place instead of removed and inserted.
        assertEquals(listOf("change 0"), updates(old, new, AdapterDiffCallbacks.CategoryItemDiffCallback()))
    }

    @Test
    fun anotherStringIsAnotherItem() {
        // For strings the value is compared as the identity, so b becoming c is a removal at 1
        // followed by an insertion at 1, not a change.
        assertEquals(listOf("remove 1", "insert 1"),
            updates(listOf("a", "b"), listOf("a", "c"), AdapterDiffCallbacks.StringDiffCallback<String>()))
    }
}
