/*
 * Turns a blocking platform Geocoder call into a Single. The caller supplies the call as a
 * receiver lambda, and the query is used only in the no-result error message. The first returned
 * address is converted to the emitted Position.
 */
package location.geocoding

import android.location.Address
import android.location.Geocoder
import app.location.convert.toPosition
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.plugins.RxJavaPlugins
import lanviria.location.data.Position
import lanviria.location.geocoder.EmptyGeocoderResultsException
import lanviria.location.geocoder.NativeGeocoderSource

class GeocoderOnSubscribe<T>(
        private val nativeSource: NativeGeocoderSource,
        private val geocodeCall: Geocoder.() -> List<Address>?,
        private val query: T) : SingleOnSubscribe<Position> {

    override fun subscribe(emitter: SingleEmitter<Position>) {
        try {
            val resultAddresses = geocodeCall(
                    nativeSource.geocoder
                            ?: throw IllegalStateException("Required value was null."))

            // A null list and an empty list both count as no result and end in
            // EmptyGeocoderResultsException.
            resultAddresses?.firstOrNull()
                ?.let { address ->
                    val position = toPosition(address)
                    emitter.onSuccess(position)
                }
                    ?: run {
                        val err = EmptyGeocoderResultsException("No results when geocoding with params: $query")
                        // tryOnError returns false once the subscriber has disposed, so the error
                        // goes to the global RxJava handler instead of being dropped.
                        if (!emitter.tryOnError(err)) RxJavaPlugins.onError(err)
                    }
        } catch (exception: Exception) {
            // Catches the IllegalStateException for a missing geocoder as well as anything thrown
            // by the call or by toPosition.
            if (!emitter.tryOnError(exception)) RxJavaPlugins.onError(exception)
        }
    }
}
