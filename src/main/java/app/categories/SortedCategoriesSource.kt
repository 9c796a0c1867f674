package app.categories

import app.category.CategoryItem
import app.config.remote.RemoteConfiguration
import cart.CategoryDao
import io.reactivex.Flowable
import javax.inject.Provider

class SortedCategoriesSource(
    private val categoriesDao: CategoryDao,
    private val remoteConfiguration: Provider<RemoteConfiguration>
) {

    /**
     * Streams all stored categories as sorted display items with the hidden ids removed, emitting
     * again whenever the DAO stream emits.
     */
    fun observeSortedCategories(): Flowable<List<CategoryItem>> {
        // Hidden ids are read once, when the stream is built, so later configuration changes need
        // a new call.
        val excludedCategories = remoteConfiguration.get().hiddenCategories()

        return categoriesDao.observeAll()
            .map(SortedExcludingMapper(excludedCategories))
    }
}
