/*
 * Contract a picker host activity implements to receive chosen category IDs.
 */
package category.picker

import androidx.lifecycle.LiveData

interface CategorySelectable {

    val categoryTitle: LiveData<String>

    fun onCategorySelected(categoryId: String)

    fun close()
}
