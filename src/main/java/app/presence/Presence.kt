/*
 * Immutable value pairing a user's online flag with a last-seen timestamp.
 */
package app.presence

data class Presence(
    val isActive: Boolean,
    val lastSeen: Long)
