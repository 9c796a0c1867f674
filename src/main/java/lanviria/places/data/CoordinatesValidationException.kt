/*
 * Exception for invalid coordinates, a subtype of PlacesException.
 */
package lanviria.places.data

class CoordinatesValidationException: PlacesException {
    constructor() : super()
    constructor(message: String?) : super(message)
}
