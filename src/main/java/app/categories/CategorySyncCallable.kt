/*
 * Fills the local category table from the server at most once per empty table. If rows already
 * exist, it returns their count. Otherwise it fetches the category tree for the syncer's locale,
 * flattens it into rows and inserts them all. Every Rx result is awaited, so the caller's thread
 * blocks throughout.
 */
package app.categories

import logging.Logger2
import cart.CategoryDbo
import java.util.concurrent.Callable
import lanviria.location.Country

class CategorySyncCallable(
    private val syncer: CategorySyncer
) : Callable<Any> {
    override fun call(): Any {
        val categoryCount = syncer.categoriesDao.countCategories().blockingGet()
        if (categoryCount > 0) {
            Logger2.info("Categories already synced, no need to sync them")
            return categoryCount
        }

        val language = syncer.locale.language
        // Throws IllegalStateException when the locale maps to no two-letter country code.
        val country = Country.fromLocale(syncer.locale).countryCode2
            ?: error("Required value was null.")

        val categories = syncer.remoteService.getCountryCategories(country, language)
            .blockingGet()
            .categories

        val flatDbos = mutableListOf<CategoryDbo>()
        syncer.flattenCategories(categories, flatDbos, null)
        val categorySize = flatDbos.size
        // The table was empty at the first check, so rows are deleted here only if some appeared
        // in between and their number differs from the fetched tree.
        val storedCategorySize = syncer.categoriesDao.countCategories().blockingGet()
        if (storedCategorySize > 0 && storedCategorySize != categorySize) {
            syncer.categoriesDao.deleteAll().blockingAwait()
        }

        syncer.categoriesDao.insertAll(*flatDbos.toTypedArray()).blockingAwait()
        // Callers receive the row count when the sync is skipped, and Unit after a sync.
        return Unit
    }
}
