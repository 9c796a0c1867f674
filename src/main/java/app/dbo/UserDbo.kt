package app.dbo

/**
 * contact is the only optional field; key, userName and image are required.
 */
data class UserDbo(
  val key: String,
  val userName: String,
  val image: String,
  val contact: String?,
)
