/*
 * Adapts the fragment to the (id, title) click callback shape that the category adapters accept,
 * keeping the fragment it was given.
 */
package category.picker

import lanviria.category.picker.view.CategoryPickerFragment

// Forwards a category click to CategoryPickerFragment.showCategory
internal class CategoryClickReferenceFirst(private val fragment: CategoryPickerFragment) : (String, String) -> Unit {

    override fun invoke(categoryId: String, title: String) = CategoryPickerFragment.showCategory(fragment, categoryId, title)
}
