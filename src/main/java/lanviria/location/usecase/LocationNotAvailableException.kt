/*
 * A RuntimeException whose optional message, null by default, is exposed and passed to the parent.
 */
package lanviria.location.usecase

class LocationNotAvailableException(override val message: String? = null) : RuntimeException(message)
