package paging

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * A paged list adapter whose items can be read from outside, by click listeners and selection key
 * providers.
 */
abstract class PagedItemAdapter<T : Any, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<T>) :
    PagedListAdapter<T, VH>(diffCallback) {

    public override fun getItem(position: Int): T? = super.getItem(position)

    fun currentItems(): List<T?>? = currentList
}
