/*
 * Checks whether the current session's user owns the listing by comparing key names.
 */
package delivery.create

import app.listing.model.ListingInfo
import lanviria.app.LanviriaApp

/**
 * A null current user makes the right-hand side null.
 */
fun ListingInfo.isOurListing(): Boolean =
    owner.key.name() == LanviriaApp.component().currentSession.get().currentUser()?.key?.name()
