/*
 * Shows the primary control and passes each selected category ID to the host activity; the cast
 * throws unless the activity is CategorySelectable.
 */
package category.picker

import androidx.lifecycle.Observer
import lanviria.category.picker.view.CategoryPickerFragment

internal class CategorySelectedObserver(private val fragment: CategoryPickerFragment) : Observer<String> {

    override fun onChanged(value: String) {
        with(fragment) {
            binding.primary.show()
            (activity as CategorySelectable).onCategorySelected(value)
        }
    }

}
