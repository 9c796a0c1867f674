/*
 * Supplies a RecyclerView with categories, pairing each one with its display metadata when it is
 * bound. The list only grows: add appends a batch and reports just the new range. Metadata is
 * looked up in a map that is built once, at construction, from every CategoryMetadata entry and
 * keyed by its id.
 */
package lanviria.ui.home.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import lanviria.databinding.ListitemCategoryBinding
import lanviria.models.core.Category

class CategoryListAdapter : RecyclerView.Adapter<CategoryListItemViewHolder>() {

    private val categories: MutableList<Category> = mutableListOf()
    /**
     * Keyed by CategoryMetadata.id. If two entries shared an id, the later one would replace the
     * earlier.
     */
    private val categoriesMetaData = HashMap<String, CategoryMetadata>()

    init {
        for (categoryMetadata in CategoryMetadata.values()) {
            categoriesMetaData[categoryMetadata.id] = categoryMetadata
        }
    }

    fun add(categories: List<Category>) {
        // The start index is read before appending. With 3 items held and 2 added, this reports
        // positions 3 and 4 as inserted.
        val start = this.categories.size
        this.categories.addAll(categories)
        notifyItemRangeInserted(start, categories.size)
    }

    override fun getItemCount() = categories.size

    override fun onBindViewHolder(holder: CategoryListItemViewHolder, position: Int) {
        val category = categories[position]
        // A category whose key name has no matching metadata id fails here, rather than being
        // shown without a colour or icon.
        val metadata = categoriesMetaData[category.key().name]
                ?: throw IllegalStateException("Trying to bind an unknown category ${category.key()}")

        holder.bind(category, metadata)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryListItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListitemCategoryBinding.inflate(inflater, parent, false)
        return CategoryListItemViewHolder(binding)
    }

}
