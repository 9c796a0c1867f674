package lanviria.listing.detail.view.data

import app.listing.model.ListingInfo

/**
 * How far loading the shown listing went: not asked yet, loaded, given up, or reloading after a
 * sync changed it.
 */
sealed class ObtainListingState {
    object Dismiss : ObtainListingState()
    data class Succeeded(val listing: ListingInfo) : ObtainListingState()
    object Cancel : ObtainListingState()
    object Confirm : ObtainListingState()
}
