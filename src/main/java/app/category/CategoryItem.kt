/*
 * Holds one selectable category row for lists and search. The title serves as its searchable text,
 * and a lazy lookup ties the id to a TopCategory.
 */
package app.category

import androidx.recyclerview.widget.DiffUtil
import java.io.Serializable
import lanviria.models.core.Searchable

data class CategoryItem(
    val id: String,
    val parentId: String?,
    val title: String,
    val selected: Boolean
) : Searchable, Serializable {

    /**
     * Null when no TopCategory has this id; the lookup runs at most once per instance.
     */
    val category by lazy { TopCategory.values().find { it.categoryId == id } }

    override fun text(): String = title

    class CategoryItemDiff : DiffUtil.ItemCallback<CategoryItem>() {

        override fun areItemsTheSame(oldItem: CategoryItem,
                                     newItem: CategoryItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: CategoryItem,
                                        newItem: CategoryItem): Boolean {
            // Data-class equality compares only the four constructor fields, so the lazy category
            // never affects whether contents changed.
            return oldItem == newItem
        }
    }
}
