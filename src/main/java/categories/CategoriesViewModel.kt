/*
 * Holds the category list being shown and moves through its levels. Each load runs on the io
 * scheduler, keeps its subscription in compositeDisposable, and posts results into categories,
 * either directly or through the small callback classes. selectedId is set only when a loaded
 * category has no sub-categories.
 */
package categories

import analytics.CrashReporter
import androidx.lifecycle.MutableLiveData
import androidx.work.WorkManager
import app.categories.CategoryLocalSource
import app.categories.SortedCategoriesSource
import app.categories.SubcategoryLoader
import app.category.CategoryItem
import base.BaseViewModel
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class CategoriesViewModel(val getTopCategoriesUsecase: SortedCategoriesSource, val categoryLocalSource: CategoryLocalSource, val subcategoryLoader: SubcategoryLoader, val errorReporter: CrashReporter, val workManager: WorkManager) : BaseViewModel() {
    public val categories: MutableLiveData<List<CategoryItem>> = MutableLiveData()

    public val selectedId: MutableLiveData<String> = MutableLiveData()

    /**
     * Rebuilds each item with selected set to true only where its id equals categoryId, so at most
     * matching ids end up marked. A null list posts nothing.
     */
    public fun updateCategories(categoryId: String?, categories: List<CategoryItem>?): Unit {
        if(categories != null) {
            val destination = ArrayList<CategoryItem>(categories.size)
            for (item in categories) {
                destination.add(CategoryItem(id = (item.component1()), parentId = (item.component2()), title = (item.component3()), selected = ((item.component1() == categoryId))))
            }
            // postValue applies the list later on the main thread, so reading categories.value
            // right after this may still return the old list.
            this.categories.postValue(destination)
        }
    }

    public fun loadTopCategories(): Unit {
        // This stream is observed, not taken once, so every later emission replaces the whole list
        // until the subscription is disposed.
        getTopCategoriesUsecase.observeSortedCategories().subscribeOn(Schedulers.io()).subscribeBy(onError = ErrorReporterRelay(errorReporter), onNext = LiveDataListPoster(categories))
            .addTo(compositeDisposable)
    }

    /**
     * This is true when the first item has no parent, and also when the list is empty or was never
     * set, because null equals null.
     */
    public fun isTopLevel(): Boolean = categories.value?.firstOrNull()?.parentId == null

    public fun loadSubCatgories(categoryId: String): Unit {
        // SubCategoriesHandler shows a non-empty result. An empty result keeps the current list
        // and marks categoryId as selected.
        subcategoryLoader.getSubcategories(categoryId).subscribeOn(Schedulers.io())
            .subscribeBy(onError = ErrorReporterForwarder(errorReporter), onSuccess = SubCategoriesHandler(this, categoryId))
            .addTo(compositeDisposable)
    }

    /**
     * Shows the level that holds the category, with the category selected.
     */
    public fun loadParentCategory(categoryId: String): Unit {
        // The category's parentId chooses its sibling list through brothersOf. The found category
        // stays selected in that list.
        categoryLocalSource.getCategory(categoryId)
            .flatMap { category -> brothersOf(category.parentId) }
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = ErrorReporterNotifier(errorReporter), onSuccess = SelectedCategoryUpdater(this, categoryId))
            .addTo(compositeDisposable)
    }

    /**
     * From the sub-categories shown, goes back to the level of their parent.
     */
    public fun navigateUp(): Unit {
        // All shown items are taken to share the first item's parent. At the top level, or with an
        // empty list, nothing happens.
        categories.value?.firstOrNull()?.parentId?.let { loadParentCategory(it) }
    }

    /**
     * A null parent means the top level. firstOrError takes only the first emission, so the Single
     * completes, and it fails if the stream ends empty.
     */
    private fun brothersOf(parentId: String?): Single<List<CategoryItem>> =
        if (parentId == null) getTopCategoriesUsecase.observeSortedCategories().firstOrError()
        else subcategoryLoader.getSubcategories(parentId)
}
