/*
 * Passes a loaded list to updateCategories with the stored categoryId, so the matching item is
 * shown as selected.
 */
package categories

import app.category.CategoryItem

class SelectedCategoryUpdater(private val viewModel: CategoriesViewModel, private val categoryId: String) : Function1<List<CategoryItem>, Unit> {
    override fun invoke(categories: List<CategoryItem>): Unit {
        viewModel.updateCategories(categoryId, categories)
    }
}
