/*
 * Reassigns a MutableLiveData's current value to itself so observers are notified again.
 */
package lanviria.util

import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.notifyObserver() {
    this.value = this.value
}
