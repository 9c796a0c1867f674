/*
 * Shows the category progress indicator while loading is true and removes it from the layout with
 * GONE otherwise.
 */
package category.picker

import android.view.View
import androidx.lifecycle.Observer
import lanviria.category.picker.view.CategoryPickerFragment

internal class LoadingObserver(private val fragment: CategoryPickerFragment) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        fragment.binding.progressCategories.visibility = if (value) View.VISIBLE else View.GONE
    }
}
