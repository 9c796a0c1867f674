/*
 * Shows search history entries in a RecyclerView through ListAdapter, which diffs each submitted
 * list against the previous one. Each bound row displays the entry text and gets two listeners:
 * one for tapping the row and one for the remove button. Both listeners forward the entry text to
 * their own callback.
 */
package search.suggestions.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import databinding.ListitemSearchHistoryBinding
import search.suggestions.model.SearchHistoryItem

class SearchHistoryAdapter(
    private val onHistoryItemClick: (String) -> Unit,
    private val onHistoryItemRemovedClick: (String) -> Unit
) : ListAdapter<SearchHistoryItem, SearchHistoryViewHolder>(
    object : DiffUtil.ItemCallback<SearchHistoryItem>() {
        override fun areItemsTheSame(
            oldItem: SearchHistoryItem,
            newItem: SearchHistoryItem
        ): Boolean {
            // Identity is the text alone, so two entries with equal text are treated as the same
            // row.
            return oldItem.text == newItem.text
        }

        override fun areContentsTheSame(
            oldItem: SearchHistoryItem,
            newItem: SearchHistoryItem
        ): Boolean {
            // Relies on SearchHistoryItem's equals to decide whether a row that matches by text
            // must be rebound.
            return oldItem == newItem
        }
    }
) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SearchHistoryViewHolder {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        val binding = ListitemSearchHistoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SearchHistoryViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: SearchHistoryViewHolder,
        position: Int
    ) {
        val item = getItem(position)

        holder.binding.txtSearchHistory.text = item.text

        // New listeners are set on every bind, so a recycled view always reports the item it
        // currently shows.
        holder.binding.root.setOnClickListener(HistoryItemClickListener(onHistoryItemClick, item))
        holder.binding.btnRemove.setOnClickListener(
            HistoryItemRemoveClickListener(
                onHistoryItemRemovedClick,
                item
            )
        )
    }
}
