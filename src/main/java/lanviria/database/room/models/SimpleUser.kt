/*
 * Holds a user's image, typed id and first name; Jackson maps key to "id" and firstName to
 * "firstname".
 */
package lanviria.database.room.models

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable
import keys.UserKey
import lanviria.backend.model.Image
import lanviria.backend.model.User

@Keep
data class SimpleUser(
    @field:JsonProperty("image") val image: Image,
    @field:JsonProperty("id") val key: UserKey<User>,
    @field:JsonProperty("firstname") val firstName: String
) : Serializable
