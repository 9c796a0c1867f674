package app.categories

import app.category.CategoryItem
import app.rx.toCategoryItem
import cart.CategoryDbo
import io.reactivex.functions.Function

/**
 * Drops categories whose id is in the excluded list, then maps the rest to display items, keeping
 * their order.
 */
internal class ExcludedCategoryMapper(
    private val excludedIds: List<String>
) : Function<List<CategoryDbo>, List<CategoryItem>> {
    override fun apply(categories: List<CategoryDbo>): List<CategoryItem> {
        // Each check scans the excluded list, so the cost grows with both list sizes.
        return categories
            .filter { it.id !in excludedIds }
            .map { it.toCategoryItem() }
    }
}
