package category.picker

import android.view.View
import lanviria.category.picker.view.CategoryPickerFragment

internal class RetryClickListener(private val fragment: CategoryPickerFragment) : View.OnClickListener {

    /**
     * A retry click goes through the same path as confirm.
     */
    override fun onClick(v: View) = CategoryPickerFragment.onConfirmClicked(fragment)
}
