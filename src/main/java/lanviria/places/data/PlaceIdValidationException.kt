package lanviria.places.data

/**
 * Extends PlacesException, so one catch on the base type also handles this.
 */
class PlaceIdValidationException : PlacesException {
    constructor() : super()
    // Both arguments are ignored; the message stays null.
    constructor(message: String, code: Int) : super()
}
