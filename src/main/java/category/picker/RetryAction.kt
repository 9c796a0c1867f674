package category.picker

import lanviria.category.picker.view.CategoryPickerFragment

internal class RetryAction(private val fragment: CategoryPickerFragment) : () -> Unit {

    /**
     * Retrying repeats the confirm step rather than a separate reload.
     */
    override fun invoke() = CategoryPickerFragment.onConfirmClicked(fragment)
}
