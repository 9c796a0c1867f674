package app.view.util

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter

abstract class DiffFragmentStateAdapter<T : Any>(
    activity: FragmentActivity,
    diffCallback: DiffUtil.ItemCallback<T>
) : FragmentStateAdapter(activity) {

    /**
     * Diffs run off the main thread, and the results reach this adapter through
     * AdapterListUpdateCallback.
     */
    val differ : AsyncListDiffer<T> = AsyncListDiffer(
        AdapterListUpdateCallback(this),
        AsyncDifferConfig.Builder(diffCallback)
            .build()
    )

    override fun getItemCount(): Int {
        // The count follows the differ's current list, so items must be submitted through the
        // differ.
        return differ.currentList.size
    }

}
