/*
 * The message is exposed only through the overridden property, not through RuntimeException's
 * constructor.
 */
package lanviria.location.utils

class MissingPermissionsException(override val message: String?) : RuntimeException()
