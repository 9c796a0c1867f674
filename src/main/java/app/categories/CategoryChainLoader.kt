/*
 * Builds, as a Callable, the ancestry of one category as display items, starting from the category
 * itself.
 */
package app.categories

import androidx.room.EmptyResultSetException
import app.category.CategoryItem
import logging.Logger2
import app.rx.toCategoryItem
import cart.CategoryDbo
import java.util.concurrent.Callable
import lanviria.util.RareButExpectedException

class CategoryChainLoader(
    private val collector: CategoryChainCollector,
    private val categoryId: String
) : Callable<List<CategoryItem>> {
    override fun call(): List<CategoryItem> {
        val dbos = mutableListOf<CategoryDbo>()
        // A lookup that finds no row is logged and not rethrown, so the records gathered before it
        // are still returned. A missing parent gives a partial chain, and a missing start id gives
        // an empty list.
        try {
            collector.collectChain(categoryId, dbos)
        } catch (e: EmptyResultSetException) {
            Logger2.logError(RareButExpectedException(cause = e))
        }
        return dbos.map { it.toCategoryItem() }
    }
}
