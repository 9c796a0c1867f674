package livedata

import androidx.lifecycle.MutableLiveData

/**
 * A LiveData that its holder posts events to.
 */
class Subject<T> : MutableLiveData<T>()
