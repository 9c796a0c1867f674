/*
 * Publishes each received list to the LiveData with postValue, so it can be called from background
 * threads.
 */
package app.listing

import androidx.lifecycle.MutableLiveData

class LiveDataPoster(val data: MutableLiveData<List<Any>>) : (List<Any>) -> Unit  {
    override fun invoke(items: List<Any>) {
        data.postValue(items)
    }
}
