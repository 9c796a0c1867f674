// Stand-in for Firebase Remote Config's value (firebase-config is not served); see FirebaseRemoteConfig.
package com.google.firebase.remoteconfig

/**
 * Firebase's value is an interface that also offers asDouble and asByteArray; this class has
 * neither.
 */
class FirebaseRemoteConfigValue internal constructor(private val value: String, val source: Int) {

    fun asString(): String = value

    fun asLong(): Long {
        if (source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) return 0L
        return value.trim().toLongOrNull()
            ?: throw IllegalArgumentException("[Value: $value] cannot be converted to a long.")
    }

    fun asBoolean(): Boolean {
        if (source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) return false
        return when (value.trim().lowercase()) {
            "1", "true", "t", "yes", "y", "on" -> true
            "0", "false", "f", "no", "n", "off", "" -> false
            else -> throw IllegalArgumentException("[Value: $value] cannot be interpreted as a boolean.")
        }
    }
}
