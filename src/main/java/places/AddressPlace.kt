/*
 * Serializable place value: coordinates plus address, postal code and number strings.
 */
package places

import java.io.Serializable

data class AddressPlace(
    val latitude: Double,
    val longitude: Double,
    val address: String,
    val postalCode: String,
    val number: String
) : Serializable
