package app.categories

import app.category.CategoryItem
import app.config.remote.RemoteConfiguration
import cart.CategoryDao
import io.reactivex.Single
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

class SubcategoryLoader(
    private val categoriesDao: CategoryDao,
    private val remoteConfiguration: Provider<RemoteConfiguration>,
    dispatcher: CoroutineDispatcher
) {

    /**
     * Loads the categories stored under one parent id as display items, leaving out ids hidden by
     * remote configuration.
     */
    fun getSubcategories(subcategoryParentId: String): Single<List<CategoryItem>> {
        // The hidden list is read when this Single is built, not when it is subscribed, so a
        // cached Single keeps the old exclusions.
        val excludedCategories = remoteConfiguration.get().hiddenCategories()

        return categoriesDao.findByParentId(subcategoryParentId)
            .map(ExcludedCategoryMapper(excludedCategories))
    }
}
