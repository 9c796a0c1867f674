/*
 * message returns the argument, which may be null, and not the parent's "Cannot get a position
 * for" text built from the coordinates.
 */
package lanviria.location.utils

import lanviria.location.model.Coordinates

class ResolvablePositionException(
    coordinates: Coordinates? = null,
    override val message: String? = null,
    override val cause: Throwable? = null
) :
    RuntimeException("Cannot get a position for: $coordinates")
