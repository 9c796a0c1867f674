/*
 * Serializable Jackson model holding only a friends count, read from the friends key.
 */
package lanviria.backend.model

import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

data class Facebook(
    @JsonProperty("friends")
    val friends: Int
) : Serializable
