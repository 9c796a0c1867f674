/*
 * Jackson-built push payload holding a raw action string; the nested enum lists the action names
 * it can be mapped to.
 */
package app.debug

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
data class DebugPayload @JsonCreator constructor(@field:JsonProperty("action") val action: String) {

  enum class DebugAction { LOGOUT, DUMP_DB, CLEAR_ALL }
}
