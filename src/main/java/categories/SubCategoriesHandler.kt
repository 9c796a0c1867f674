package categories

import app.category.CategoryItem

class SubCategoriesHandler(private val viewModel: CategoriesViewModel, private val categoryId: String) : Function1<List<CategoryItem>, Unit> {
    override fun invoke(subCategories: List<CategoryItem>): Unit {
        if (!subCategories.isEmpty()) {
            // A non-empty result replaces the shown list; selection stays as it was.
            viewModel.categories.postValue(subCategories)
            return
        }
        // no sub-categories: keep the current list and mark this category as selected
        viewModel.selectedId.postValue(categoryId)
        // getValue can lag earlier posts or be null; a null list is ignored.
        viewModel.updateCategories(categoryId, viewModel.categories.getValue())
    }
}
