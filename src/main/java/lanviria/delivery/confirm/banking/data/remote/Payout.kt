/*
 * Wraps the payout identifier, mapped to the JSON key payout_id.
 */
package lanviria.delivery.confirm.banking.data.remote

import com.fasterxml.jackson.annotation.JsonProperty

data class Payout(
  @field:JsonProperty("payout_id") val id: String
)
