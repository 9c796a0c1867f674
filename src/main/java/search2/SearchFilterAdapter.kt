/*
 * Adapter that shows the active search filters as Material chips. Lists are diffed with a shared
 * item callback cast to Filter. Each bind sets the icon, the label and the close-icon visibility,
 * then attaches new listeners that route through the holder to the two lambdas given at
 * construction.
 */
package search2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.mypopsy.android.R
import app.ui.binding.SingleViewHolder
import deliveries.list.ItemDiffCallback
import lanviria.extensions.getTintedDrawable
import app.search.filter.Filter
import app.extensions.dpToPx
import com.google.android.material.chip.Chip

class SearchFilterAdapter(
    private val onFilterClick: (Filter) -> Unit,
    private val onCloseClick: (Filter) -> Unit
) : ListAdapter<Filter, FilterViewHolder>(ItemDiffCallback(2) as DiffUtil.ItemCallback<Filter>) {

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val filter = getItem(position)
        // A filter with an icon gets it tinted white and bounded to a 6 dp square, so 6 dp becomes
        // the pixel size for the screen density. A filter without an icon shows no chip icon.
        val iconDrawable = if (filter.icon == null) null else {
            getTintedDrawable(holder.itemView.context, filter.icon!!, R.color.white).also {
                val iconSize = dpToPx(6).toInt()
                it.setBounds(0, 0, iconSize, iconSize)
            }
        }
        val chip = holder.binding.root as Chip
        chip.chipIcon = iconDrawable
        chip.text = filter.getLabel()
        // Only enabled filters get a close icon.
        chip.isCloseIconVisible = filter.enabled
        // Listeners are replaced on every bind, so a recycled holder reports the filter it now
        // shows and not the one it showed before.
        chip.setOnCloseIconClickListener(
            FilterCloseClickListener(
                holder,
                filter
            )
        )
        holder.binding.root.setOnClickListener(FilterClickListener(holder, filter))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FilterViewHolder(
        SingleViewHolder.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.item_search_filter, parent, false)
        ),
        onFilterClick,
        onCloseClick
    )
}
