/*
 * Forwards each position to the LiveData with postValue. Several posts made before the main thread
 * handles them keep only the last value.
 */
package app.listing

import androidx.lifecycle.MutableLiveData
import lanviria.location.data.Position

class PositionPostFunction(private val data: MutableLiveData<Position>) : Function1<Position, Unit> {

    override fun invoke(position: Position) {
        data.postValue(position)
    }

}
