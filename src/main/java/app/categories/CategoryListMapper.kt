package app.categories

import app.category.CategoryItem
import app.rx.toCategoryItem
import cart.CategoryDbo
import io.reactivex.functions.Function

/**
 * Stateless Rx function that turns stored category records into display items, keeping their order
 * and count.
 */
object CategoryListMapper : Function<List<CategoryDbo>, List<CategoryItem>> {
    override fun apply(categories: List<CategoryDbo>): List<CategoryItem> {
        return categories.map { it.toCategoryItem() }
    }
}
