/*
 * Handles the done button by reporting the parent ID of the listed categories to a
 * CategorySelectable host; any other host is ignored.
 */
package category.picker

import android.view.View
import lanviria.category.picker.view.CategoryPickerFragment

internal class DoneClickListener(private val fragment: CategoryPickerFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        with(fragment) {
            val categories = viewModel.categories.value
            // Confirms the parent of the categories currently shown
            val category = categories?.random()?.parentId ?: throw IllegalStateException("Required value was null.")
            (activity as? CategorySelectable)?.onCategorySelected(category)
        }
    }
}
