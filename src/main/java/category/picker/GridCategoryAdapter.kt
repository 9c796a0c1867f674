/*
 * Binds top-level categories as grid cells with a title, a 48dp icon above it and an activated
 * state that follows selection. When each view holder is created it gets its own click listener,
 * which forwards the tapped cell's id and title to onItemClick.
 */
package category.picker

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.category.CategoryItem
import com.mypopsy.android.R
import com.mypopsy.android.databinding.ItemGridCategoryBinding
import lanviria.extensions.getDrawable

internal class GridCategoryAdapter(val onItemClick: (String, String) -> Unit)
    : ListAdapter<CategoryItem, GridCategoryViewHolder>(CategoryItem.CategoryItemDiff()) {

    init {
        setHasStableIds(true)
    }

    /**
     * Stable IDs come from the hash of the category id, so a cell keeps its ID across submitted
     * lists; the position is used when the id is null.
     */
    override fun getItemId(position: Int): Long = (getItem(position)?.id?.hashCode() ?: position).toLong()

    override fun onBindViewHolder(holder: GridCategoryViewHolder, position: Int) {
        with(getItem(position)) {
            val context = holder.itemView.context
            // 48dp converted to pixels for the screen density, for example 144 px at density 3.0.
            val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, context.resources.displayMetrics).toInt()
            with(holder.binding.txtTitle) {
                text = title
                isActivated = selected
            }
            category?.let {
                val icon = getDrawable(context, it.iconRes)
                // setCompoundDrawables draws the icon at the bounds it already has, so the size is
                // set here first.
                icon.setBounds(0, 0, size, size)
                holder.binding.txtTitle.setCompoundDrawables(null, icon, null, null)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridCategoryViewHolder =
        ItemGridCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
            GridCategoryViewHolder(it).apply {
                binding.root.setOnClickListener(GridCategoryClickListener(this, this@GridCategoryAdapter, it))
            }
        }
}
