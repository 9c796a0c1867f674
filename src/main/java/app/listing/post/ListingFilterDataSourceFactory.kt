package app.listing.post

import androidx.paging.DataSource
import lanviria.extensions.toListingDeliveryItem
import lanviria.listing.data.local.ListingsDao
import lanviria.listing.data.remote.ListingStatus
import lanviria.listing.usecase.ListingFilter
import user.listing.model.UserListingItem

class ListingFilterDataSourceFactory(private val listingsDao: ListingsDao) {
    /**
     * Every branch maps rows through toListingDeliveryItem, matching DefaultDeliveryStatusMapper.
     */
    fun dataSourceFor(filter: ListingFilter): DataSource.Factory<Int, UserListingItem> {
        // This when is an expression, so a new ListingFilter entry fails to compile until it gets
        // a branch here.
        return when (filter) {
            // All and OnlyDeliveries use dedicated queries; the other filters query by a single
            // ListingStatus.
            ListingFilter.All -> listingsDao
                .deliveryListingsDataSource()
                .map { it.toListingDeliveryItem() }
            ListingFilter.Published -> listingsDao
                .deliveryListingsDataSourceByStatus(ListingStatus.PUBLISHED)
                .map { it.toListingDeliveryItem() }
            ListingFilter.Sold -> listingsDao
                .deliveryListingsDataSourceByStatus(ListingStatus.SOLD)
                .map { it.toListingDeliveryItem() }
            ListingFilter.Expired -> listingsDao
                .deliveryListingsDataSourceByStatus(ListingStatus.EXPIRED)
                .map { it.toListingDeliveryItem() }
            ListingFilter.OnlyDeliveries -> listingsDao
                .deliveryListingsDataSourceOnlyDeliveries()
                .map { it.toListingDeliveryItem() }
            ListingFilter.Unpublished -> listingsDao
                .deliveryListingsDataSourceByStatus(ListingStatus.UNPUBLISHED)
                .map { it.toListingDeliveryItem() }
        }
    }
}
