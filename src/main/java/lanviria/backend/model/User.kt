/*
 * Defines the user record that Jackson builds from the backend's JSON. Each wire key, such as
 * "firstname" or "picture", maps onto a differently named Kotlin property. Both timestamps go
 * through SecondsToDateDeserializer instead of Jackson's default date handling. The class
 * implements Serializable so a user can be passed around as one value.
 */
package lanviria.backend.model

import androidx.annotation.Keep
import keys.UserKey
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import java.io.Serializable
import java.util.Date
import lanviria.auth.data.remote.OAuthCredentials
import lanviria.listing.data.remote.utils.SecondsToDateDeserializer
import lanviria.location.data.remote.PositionDto

/**
 * Keeps the class and its members from being stripped or renamed by code shrinking, since Jackson
 * finds them by reflection.
 */
@Keep
data class User(
    @JsonProperty("id") val key: UserKey<User>,
    @JsonProperty("firstname") val userName: String,
    @JsonProperty("description") val description: String? = null,
    @JsonProperty("email") val email: String? = null,
    @JsonProperty("created_at")
    @JsonDeserialize(using = SecondsToDateDeserializer::class)
    val created: Date,
    @JsonProperty("last_seen")
    @JsonDeserialize(using = SecondsToDateDeserializer::class)
    val lastSeen: Date,
    @JsonProperty("picture") val image: Image,
    @JsonProperty("background_picture") val backgroundPicture: Image? = null,
    @JsonProperty("location") val position: PositionDto? = null,
    @JsonProperty("oauth_client") val credentials: OAuthCredentials? = null,
    @JsonProperty("facebook") val facebook: Facebook? = null,
    @JsonProperty("phone") val phone: String? = null
) : Serializable
