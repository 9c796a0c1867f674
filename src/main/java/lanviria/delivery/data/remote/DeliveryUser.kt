/*
 * Maps a user summary from JSON, with "id" bound to a typed user key. Contact is the only nullable
 * field.
 */
package lanviria.delivery.data.remote

import keys.UserKey
import com.fasterxml.jackson.annotation.JsonProperty
import lanviria.backend.model.Image
import lanviria.backend.model.User

data class DeliveryUser(
        @field:JsonProperty("id") val key: UserKey<User>,
        @field:JsonProperty("username") val userName: String,
        @field:JsonProperty("contact") val contact: String?,
        @field:JsonProperty("image") val image: Image
)
