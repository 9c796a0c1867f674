/*
 * Picks a random category from the first list emitted by the sorted-categories source, returning
 * null instead of throwing.
 */
package search.emptystate

import app.categories.SortedCategoriesSource
import app.category.CategoryItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.reactive.awaitFirst
import lanviria.util.RareButExpectedException
import logging.Logger2
import kotlin.random.Random

/**
 * Provides the search empty-state.
 * This can suggest a category or a query.
 */
class ObtainSearchEmptyStateUsecase(
    val dispatcher: CoroutineDispatcher,
    private val getTopCategoriesUsecase: SortedCategoriesSource,
) {
    suspend fun getRandomCategory(): CategoryItem? {
        return try {
            // awaitFirst suspends until the first emission, and later emissions are ignored.
            val categories = getTopCategoriesUsecase.observeSortedCategories().awaitFirst()
            // random throws NoSuchElementException on an empty list, and the catch below turns
            // that into null.
            categories.random(Random.Default)
        } catch (ex: Exception) {
            // Every Exception, including a stream that completes empty, is reported as rare but
            // expected and mapped to null.
            Logger2.report(RareButExpectedException(cause = ex))
            null
        }
    }

}
