/*
 * Paging boundary callback that turns PagedList boundary events into an empty flag: true when the
 * initial load returns nothing, false once an item is loaded at either end.
 */
package app.view.util

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList

class EmptyBoundaryCallback<T : Any>(
    private val emptyLiveData: MutableLiveData<Boolean>
): PagedList.BoundaryCallback<T>() {

    override fun onZeroItemsLoaded() {
        // postValue lets the flag be set from whichever thread the paging library calls back on;
        // observers receive it on the main thread.
        emptyLiveData.postValue(true)
    }

    override fun onItemAtEndLoaded(itemAtEnd: T) {
        emptyLiveData.postValue(false)
    }

    override fun onItemAtFrontLoaded(itemAtFront: T) {
        emptyLiveData.postValue(false)
    }

}
