/*
 * Shows categories as a list of chips and reports the tapped category's key to clickListener. bind
 * renders each item's SelectionState through the chip's activated and checked flags. The listeners
 * are attached once per holder in onCreateViewHolder and look up the item at the holder's adapter
 * position when they fire, so they follow whatever item the holder is later rebound to. The
 * selection shown comes from the submitted items.
 */
package lanviria.selling.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.mypopsy.android.R
import lanviria.models.Key
import lanviria.models.core.Category
import lanviria.view.adapter.AdapterDiffCallbacks

class CategoriesAdapter(val clickListener: (Key<Category>) -> Unit) :
    ListAdapter<CategoryItem, CategoriesAdapter.CategoryItemViewHolder>(AdapterDiffCallbacks.CategoryItemDiffCallback()) {

    class CategoryItemViewHolder(val categoryChip: Chip) : RecyclerView.ViewHolder(categoryChip) {

        fun bind(category: CategoryItem) {
            categoryChip.text = category.title

            // SELECTED and UNSELECTED both leave the chip activated and differ only in the checked
            // flag, while DEACTIVATED clears both flags.
            when (category.state) {
                CategoryItem.SelectionState.SELECTED -> {
                    categoryChip.isActivated = true
                    categoryChip.isChecked = true
                }
                CategoryItem.SelectionState.UNSELECTED -> {
                    categoryChip.isActivated = true
                    categoryChip.isChecked = false
                }
                CategoryItem.SelectionState.DEACTIVATED -> {
                    categoryChip.isActivated = false
                    categoryChip.isChecked = false
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryItemViewHolder {
        val categoryChip = LayoutInflater.from(parent.context).inflate(
            R.layout.item_category, parent, false
        ) as Chip

        val viewHolder = CategoryItemViewHolder(categoryChip)

        // A selected category cannot be unchecked by tapping it again
        viewHolder.categoryChip.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isValidPosition(viewHolder.adapterPosition) && !isChecked &&
                getItem(viewHolder.adapterPosition).state == CategoryItem.SelectionState.SELECTED) {
                // Re-checking the chip undoes the toggle a tap causes on a chip whose item is
                // SELECTED, so the chip stays in the selected look.
                buttonView.isChecked = true
            }
        }

        viewHolder.categoryChip.setOnClickListener {
            if (isValidPosition(viewHolder.adapterPosition)) {
                // Only the key is passed on, read from the item at the holder's current position
                // rather than the one it was created for.
                clickListener(getItem(viewHolder.adapterPosition).key)
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: CategoryItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    @VisibleForTesting
    fun isValidPosition(position: Int): Boolean {
        return position != RecyclerView.NO_POSITION && position < itemCount
    }

}
