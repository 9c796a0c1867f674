package app.view.util

import androidx.lifecycle.MutableLiveData
import g1.x0_2

class EmptyBoundaryCallback<T : Any>(
    private val emptyLiveData: MutableLiveData<Boolean>
): x0_2.a_2<T>() {

    /**
     * postValue lets these run off the main thread; only this case posts true.
     */
    override fun c() {
        emptyLiveData.postValue(true)
    }

    override fun a(itemAtEnd: T) {
        emptyLiveData.postValue(false)
    }

    override fun b(itemAtFront: T) {
        emptyLiveData.postValue(false)
    }

}
