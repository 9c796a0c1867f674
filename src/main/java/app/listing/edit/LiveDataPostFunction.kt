/*
 * Posts each loaded category list into the given `LiveData`; `postValue` allows calling from a
 * background thread.
 */
package app.listing.edit

import androidx.lifecycle.MutableLiveData
import app.category.CategoryItem

class LiveDataPostFunction(private val data: MutableLiveData<List<CategoryItem>>) : (List<CategoryItem>) -> Unit {
    override fun invoke(result: List<CategoryItem>) {
        data.postValue(result)
    }
}
