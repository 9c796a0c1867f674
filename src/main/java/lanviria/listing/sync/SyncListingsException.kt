/*
 * Base sync exception whose message includes the listing, or "null" when none is given.
 */
package lanviria.listing.sync

import lanviria.listing.data.model.UserListing

open class SyncListingsException(cause: Throwable?, listing: UserListing?) : RuntimeException("Error syncing: $listing", cause)
