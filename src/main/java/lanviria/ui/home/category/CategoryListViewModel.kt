/*
 * Loads categories from the repository once, when the model is created, and publishes the result
 * as two one-shot events: a list on success, or Unit on failure. Work runs on the IO scheduler and
 * results are delivered on the main thread. The subscription is held until the model is cleared.
 */
package lanviria.ui.home.category

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import lanviria.analytics.ErrorReporter
import lanviria.database.CategoryRepository
import lanviria.models.core.Category
import lanviria.util.SingleLiveEvent

class CategoryListViewModel constructor(private val repository: CategoryRepository,
                                        private val errorReporter: ErrorReporter
) : ViewModel() {

    companion object {
        private var TAG: String = "CategoryListViewModel"
    }

    private val compositeDisposable = CompositeDisposable()
    private val categoriesLiveData: SingleLiveEvent<List<Category>> = SingleLiveEvent()
    private val onCategoriesErrorLiveData: SingleLiveEvent<Unit> = SingleLiveEvent()

    fun onCategoriesLiveData(): LiveData<List<Category>> = categoriesLiveData

    fun onCategoriesErrorLiveData(): LiveData<Unit> = onCategoriesErrorLiveData

    init {
        // The load starts at construction. A fragment that gets an existing instance back does not
        // trigger a second fetch.
        requestCategories()
    }

    private fun requestCategories() {
        // The repository's stream is converted to RxJava 2. Results come back on the main thread
        // because the LiveData value setter must be called from there.
        val request = RxJavaInterop.toV2Observable(repository.get())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        // Keeping the disposable lets onCleared cancel a request that is still running.
        compositeDisposable.add(request.subscribe(
                { onCategoriesReceived(it) },
                { onError(it) }
        ))
    }

    private fun onCategoriesReceived(categories: List<Category>) {
        // Each emission of the stream is published in turn, replacing the previous value.
        categoriesLiveData.value = categories
    }

    private fun onError(throwable: Throwable) {
        // The failure is reported without a crash. The UI is then told to show its error state.
        errorReporter.handleSilentException("requestCategories::onError $TAG", throwable)
        onCategoriesErrorLiveData.value = Unit
    }

    override fun onCleared() {
        // Clearing stops pending callbacks from writing into a model that is being discarded.
        compositeDisposable.clear()
        super.onCleared()
    }

}
