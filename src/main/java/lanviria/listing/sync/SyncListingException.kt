/*
 * Argument-less IllegalStateException subtype for listing sync errors.
 */
package lanviria.listing.sync

class SyncListingException : IllegalStateException()
