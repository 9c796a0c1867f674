package util

import keys.UserKey
import lanviria.backend.ProfileImageUrlFactory
import lanviria.models.Key

/**
 * The profile picture URL of the user with this key.
 */
fun UserKey<*>.formatUserKey(): String = ProfileImageUrlFactory.create(Key(name()))
