/*
 * Lists the states of a listing view: five selection states that each carry one item of the four
 * view item types, plus Failure, Empty, Loading, Refreshing and Idle, which carry no readable
 * data.
 */
package app.listing2

sealed class ListingState {
    class OwnerItemSelected(val item: PublishedListingViewItem) : ListingState()
    class OwnerItemOpened(val item: PublishedListingViewItem) : ListingState()
    class InDeliveryItemSelected(val item: InDeliveryListingViewItem) : ListingState()
    class FeaturedItemSelected(val item: FeaturedDeviceListingViewItem) : ListingState()
    class OwnerListingSelected(val item: OwnerListingViewItem) : ListingState()
    class Failure(error: Throwable) : ListingState()
    object Empty: ListingState()
    object Loading : ListingState()
    object Refreshing  : ListingState()
    object Idle : ListingState()
}
