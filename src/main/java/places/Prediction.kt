/*
 * Holds a nullable place id and text parts, plus one class-wide autocomplete session token.
 */
package places

import com.google.android.libraries.places.api.model.AutocompleteSessionToken

data class Prediction(
    val placeId: String?,
    val fullText: String?,
    val primaryText: String?,
    val secondaryText: String?
) {
    companion object {
        /**
         * Created once when the companion initializes and shared by every Prediction.
         */
        val sessionToken: AutocompleteSessionToken = AutocompleteSessionToken.newInstance()
    }
}
