/*
 * Holds the remote API, DAO and locale that CategorySyncCallable reads, and flattens a nested
 * category tree into rows linked by parent id. sync runs the callable on the current thread.
 */
package app.categories

import cart.CategoryDao
import cart.CategoryDbo
import lanviria.backend.model.Category
import lanviria.network.LegacyLanviriaApi
import java.util.Locale

class CategorySyncer(
    internal val remoteService: LegacyLanviriaApi,
    internal val categoriesDao: CategoryDao,
    locale: Locale
) {
    /**
     * Works depth-first in pre-order, adding each node before its children. For example, A with
     * children B and C gives the rows A(null), B(A), C(A).
     */
    internal fun flattenCategories(
        categories: List<Category>,
        result: MutableList<CategoryDbo>,
        parent: String?
    ) {
        categories.forEach {
            result += CategoryDbo(it.id, it.name, it.description, parent)
            if (it.children.isNotEmpty()) {
                flattenCategories(it.children, result, it.id)
            }
        }
    }

    internal val locale = locale

    fun sync(): Any = CategorySyncCallable(this).call()
}
