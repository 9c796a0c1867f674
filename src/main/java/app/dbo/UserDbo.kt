/*
 * Holds a user's key, name and image, plus an optional contact.
 */
package app.dbo

data class UserDbo(
  @JvmField val key: String,
  @JvmField val userName: String,
  @JvmField val image: String,
  @JvmField val contact: String?,
)
