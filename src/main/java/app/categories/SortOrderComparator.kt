package app.categories

import app.category.CategoryItem

/**
 * Orders items by their category's order value, and a null category or null order sorts first.
 */
internal class SortOrderComparator : Comparator<CategoryItem> {
    override fun compare(cat1: CategoryItem, cat2: CategoryItem): Int {
        return compareValues(cat1.category?.order, cat2.category?.order)
    }
}
