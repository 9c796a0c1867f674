/*
 * Unchecked base exception for place errors, with optional message.
 */
package lanviria.places.data

open class PlacesException : RuntimeException {
    constructor() : super()
    constructor(message: String?) : super(message)
}
