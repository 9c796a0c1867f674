/*
 * Raised with a Reason that holds the listing; the message gives the Reason subclass's simple
 * name, such as Unsynced or Invalid, followed by the listing.
 */
package lanviria.listing.sync

import lanviria.listing.data.model.UserListing
import lanviria.util.RareButExpectedException

class NonResolvableListingException(reason: Reason) : RareButExpectedException("Reason: ${reason::class.java.simpleName}, listing: ${reason.listing}") {
    sealed class Reason(val listing: UserListing) {
        class Unsynced(listing: UserListing) : Reason(listing)
        class Invalid(listing: UserListing) : Reason(listing)
    }
}
