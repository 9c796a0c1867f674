package lanviria.view.adapter

import androidx.recyclerview.widget.DiffUtil
import lanviria.selling.view.adapter.CategoryItem

object AdapterDiffCallbacks {

    /**
     * A string is its own identity, so the same text is the same item with the same content.
     */
    class StringDiffCallback<T : String?> : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any) = oldItem == newItem

        override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any) = oldItem == newItem
    }

    /**
     * A category keeps its identity through its key, so a new title or selection state is a change
     * of the same item.
     */
    class CategoryItemDiffCallback : DiffUtil.ItemCallback<CategoryItem>() {
        override fun areItemsTheSame(oldItem: CategoryItem, newItem: CategoryItem) = oldItem.key == newItem.key

        override fun areContentsTheSame(oldItem: CategoryItem, newItem: CategoryItem) = oldItem == newItem
    }
}
