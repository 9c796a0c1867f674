/*
 * Passes each category ID emitted by the observed LiveData to the fragment's selectCategory
 * method.
 */
package category.picker

import androidx.lifecycle.Observer
import lanviria.category.picker.view.CategoryPickerFragment

internal class SelectedCategoryObserver(private val fragment: CategoryPickerFragment) : Observer<String> {

    override fun onChanged(categoryId: String) = with(fragment) {
        selectCategory(categoryId)
    }
}
