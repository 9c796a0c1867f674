package app.categories

import app.category.CategoryItem
import app.rx.toCategoryItem
import cart.CategoryDao
import io.reactivex.Single

class CategoryLocalSource(
    private val categoriesDao: CategoryDao
) {

    /**
     * Reads one stored category by id and maps it lazily to a display item.
     */
    fun getCategory(categoryId: String): Single<CategoryItem> =
        categoriesDao.get(categoryId).map { it.toCategoryItem() }
}
