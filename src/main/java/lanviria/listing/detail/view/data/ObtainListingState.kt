package lanviria.listing.detail.view.data

import app.listing.model.ListingInfo

/**
 * How far loading the shown listing went: not asked yet, loaded, or given up.
 */
sealed class ObtainListingState {
    object Dismiss : ObtainListingState()
    data class Succeeded(val listing: ListingInfo) : ObtainListingState()
    object Cancel : ObtainListingState()
}
