package category.picker

import lanviria.category.picker.view.CategoryPickerFragment

internal class NavigateBackAction(private val fragment: CategoryPickerFragment) : () -> Unit {

    /**
     * A back press goes up one category level, or leaves the picker at the top level.
     */
    override fun invoke() = CategoryPickerFragment.navigateBack(fragment)
}
