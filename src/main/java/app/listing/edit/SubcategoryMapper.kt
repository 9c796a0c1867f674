/*
 * Maps a listing to a `LiveData` of its category chain. It returns an empty `MutableLiveData` at
 * once and runs `CategoryChainLoader` for the listing's category on the io scheduler. The result
 * is posted into that `LiveData`, and failures are only reported.
 */
package app.listing.edit

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.category.CategoryItem
import app.categories.CategoryChainLoader
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import editing.EditableListing

internal class SubcategoryMapper(private val viewModel: EditListingViewModel) :
    Function<EditableListing, LiveData<List<CategoryItem>>> {
    override fun apply(listing: EditableListing): LiveData<List<CategoryItem>> {
        val data = MutableLiveData<List<CategoryItem>>()
        Single.fromCallable(
            CategoryChainLoader(
                viewModel.categoryChainCollector,
                listing.category
            )
        )
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onSuccess = LiveDataPostFunction(data),
                onError = SilentExceptionHandler(viewModel.errorReporter)
            ).addTo(viewModel.compositeDisposable)
        // Returned before loading finishes. Observers see a value only once the chain is posted,
        // and never if loading fails.
        return data
    }
}
