/*
 * Renders one category row: an icon on a tinted rounded background, plus the category title.
 * Tapping the row opens the search screen filtered to that category.
 */
package lanviria.ui.home.category

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.mypopsy.android.R
import lanviria.SearchActivity
import lanviria.backend.SearchQuery
import lanviria.databinding.ListitemCategoryBinding
import lanviria.models.core.Category

class CategoryListItemViewHolder(private val binding: ListitemCategoryBinding)
    : RecyclerView.ViewHolder(binding.root) {

    /**
     * The drawable is mutated before it is tinted, so the colour applies only to this copy.
     * Without that, every row sharing the resource would take the last colour set. parseColor
     * expects strings like "#B2EBF2".
     */
    private fun categoryDrawable(backgroundColor: String): Drawable =
            (ContextCompat.getDrawable(itemView.context, R.drawable.bg_listitem_home_category)!!.mutate() as GradientDrawable)
                    .apply { setColor(Color.parseColor(backgroundColor)) }

    fun bind(category: Category, metadata: CategoryMetadata) {
        binding.imgCategory.let {
            ViewCompat.setBackground(it, categoryDrawable(metadata.color))
            it.setImageResource(metadata.icon)
        }

        binding.txtCategory.let {
            it.text = category.title()
        }

        // The listener is replaced on every bind. A recycled holder therefore always searches for
        // its current category.
        binding.root.setOnClickListener {
            SearchActivity.start(itemView.context, SearchQuery().category(category))
        }
    }

}
