package category.picker

import android.view.View
import lanviria.category.picker.view.CategoryPickerFragment

internal class NavigateBackClickListener(private val fragment: CategoryPickerFragment) : View.OnClickListener {

    /**
     * The toolbar's navigation click goes back the same way as a back press.
     */
    override fun onClick(v: View) = CategoryPickerFragment.navigateBack(fragment)
}
