/*
 * Carries a position and an optional locale, mapped to the JSON keys "location" and "locale".
 */
package lanviria.backend.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import lanviria.location.data.remote.PositionDto

@Keep
data class UserLocationUpdateDto(
    @JsonProperty("location") val location: PositionDto,
    @JsonProperty("locale") val locale: String?
)
