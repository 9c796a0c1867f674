/*
 * Posts each emitted list into the given LiveData. postValue lets it run off the main thread.
 */
package categories

import androidx.lifecycle.MutableLiveData
import app.category.CategoryItem

class LiveDataListPoster(private val data: MutableLiveData<List<CategoryItem>>) : Function1<List<CategoryItem>, Unit> {
    override fun invoke(list: List<CategoryItem>): Unit {
        data.postValue(list)
    }
}
