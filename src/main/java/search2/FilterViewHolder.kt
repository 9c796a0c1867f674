/*
 * View holder for one filter chip. It carries the chip binding and the tap and close callbacks
 * that the adapter supplies.
 */
package search2

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SingleViewHolder
import app.search.filter.Filter

class FilterViewHolder(
    val binding: SingleViewHolder,
    val onFilterClick: (Filter) -> Unit,
    val onCloseClick: (Filter) -> Unit
) : RecyclerView.ViewHolder(binding.root)
