package app.dbo

/**
 * Only the coordinates, countryCode and createdAt are required; the other fields may be null.
 */
internal data class SavedDeliveryPositionDbo(
  val latitude: Double,
  val longitude: Double,
  val countryCode: String,
  val postalCode: String?,
  val address: String?,
  val state: String?,
  val neighborhood: String?,
  val city: String?,
  val details: String?,
  val alias: String?,
  val createdAt: Long,
)
