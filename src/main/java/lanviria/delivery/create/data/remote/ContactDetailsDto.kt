/*
 * Phone number split into country code, area code and local number, under snake_case keys.
 */
package lanviria.delivery.create.data.remote

import com.fasterxml.jackson.annotation.JsonProperty

data class ContactDetailsDto(
    @JsonProperty("phone_country_code")
    val phoneCountryCode: String,
    @JsonProperty("phone_area_code")
    val phoneAreaCode: String,
    @JsonProperty("phone_number")
    val phoneNumber: String
)
