/*
 * Serializable two-case result holding either a nullable AddressPlace or a nullable
 * PlacesException.
 */
package places

import java.io.Serializable
import lanviria.places.data.PlacesException

sealed class AddressResult : Serializable {
    data class Success(val addressPlace: AddressPlace?) : AddressResult()
    data class Failure(val exception: PlacesException?) : AddressResult()
}
