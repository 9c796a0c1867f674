/*
 * Function that forwards each argument to MutableLiveData.postValue, so it can be called off the
 * main thread.
 */
package app.listings.view

import androidx.lifecycle.MutableLiveData

class PostValueFunction<L>(
    private val data: MutableLiveData<L>
) : (L) -> Unit {
    override fun invoke(item: L) = with(data) {
        postValue(item)
    }
}
