/*
 * Binds sub-categories as list rows that show the title with a tag icon at the start and are
 * activated when selected. When each view holder is created it gets its own listener, which
 * forwards a tapped row's id and title to onItemClick.
 */
package category.picker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.category.CategoryItem
import com.mypopsy.android.R
import com.mypopsy.android.databinding.ItemLinearCategoryBinding
import lanviria.extensions.getTintedThemeDrawable
import app.extensions.setStartDrawables

internal class LinearCategoryAdapter(val onItemClick: (String, String) -> Unit)
    : ListAdapter<CategoryItem, LinearCategoryViewHolder>(CategoryItem.CategoryItemDiff()) {

    init {
        setHasStableIds(true)
    }

    /**
     * Stable IDs use the hash of the category id, so rows keep their identity across submitted
     * lists; the position is used when the id is null.
     */
    override fun getItemId(position: Int): Long = (getItem(position)?.id?.hashCode() ?: position).toLong()

    override fun onBindViewHolder(holder: LinearCategoryViewHolder, position: Int) {
        with(getItem(position)) {
            val context = holder.itemView.context
            // Every row gets the same tag icon, tinted with the theme's colorAccent.
            val icon = getTintedThemeDrawable(context, R.drawable.ic_tag, androidx.appcompat.R.attr.colorAccent)
            with(holder.binding.txtTitle) {
                text = title
                isActivated = selected
                setStartDrawables(icon)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinearCategoryViewHolder =
        ItemLinearCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
            LinearCategoryViewHolder(it).apply {
                binding.root.setOnClickListener(LinearCategoryClickListener(this, this@LinearCategoryAdapter, it))
            }
        }
}
