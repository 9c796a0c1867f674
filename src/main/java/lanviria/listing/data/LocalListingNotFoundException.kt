/*
 * Exception with no message or cause, told apart only by its type.
 */
package lanviria.listing.data

class LocalListingNotFoundException : Exception()
