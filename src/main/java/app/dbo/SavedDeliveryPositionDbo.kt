/*
 * Holds one saved delivery location: required coordinates and country code, optional address
 * parts, details and alias, plus a creation timestamp.
 */
package app.dbo

data class SavedDeliveryPositionDbo(
  @JvmField val latitude: Double,
  @JvmField val longitude: Double,
  @JvmField val countryCode: String,
  @JvmField val postalCode: String?,
  @JvmField val address: String?,
  @JvmField val state: String?,
  @JvmField val neighborhood: String?,
  @JvmField val city: String?,
  @JvmField val details: String?,
  @JvmField val alias: String?,
  @JvmField val createdAt: Long,
)
