/*
 * Specialises SyncListingsException, which builds the message from the listing and keeps the
 * cause.
 */
package lanviria.listing.sync

import lanviria.listing.data.model.UserListing

class EmptyUpdateListingException(cause: Throwable?, listing: UserListing) : SyncListingsException(cause, listing)
