/*
 * Holds a history row's view binding so the adapter can reach the row's views when binding.
 */
package search.suggestions.ui

import androidx.recyclerview.widget.RecyclerView
import databinding.ListitemSearchHistoryBinding

class SearchHistoryViewHolder(
    val binding: ListitemSearchHistoryBinding
) : RecyclerView.ViewHolder(binding.root)
