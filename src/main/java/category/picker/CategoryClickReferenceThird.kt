package category.picker

import lanviria.category.picker.view.CategoryPickerFragment

// Forwards a category click to CategoryPickerFragment.onCategoryClicked
internal class CategoryClickReferenceThird(private val fragment: CategoryPickerFragment) : (String, String) -> Unit {

    /**
     * Arguments come in (id, title) order, as the category adapters emit them.
     */
    override fun invoke(p1: String, p2: String) = CategoryPickerFragment.showCategory(fragment, p1, p2)
}
