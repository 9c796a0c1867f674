/*
 * Picks a paged Room DataSource.Factory for each ListingFilter and wraps it so every row is
 * converted to a UserListingItem with toListingDeliveryItem. The factory itself keeps no state
 * beyond the DAO, so each call builds a fresh factory for the filter given.
 */
package app.listing.post

import androidx.paging.DataSource
import lanviria.extensions.toListingDeliveryItem
import lanviria.listing.data.local.ListingsDao
import lanviria.listing.data.remote.ListingStatus
import lanviria.listing.usecase.ListingFilter
import user.listing.model.UserListingItem

class ListingFilterDataSourceFactory(val listingsDao: ListingsDao) {
    fun dataSourceFor(filter: ListingFilter): DataSource.Factory<Int, UserListingItem> {
        // This when is an expression with no else branch, so it must cover every ListingFilter
        // value, and a new value will not compile until it gets a branch here.
        return when (filter) {
            // ALL and DELIVERIES use dedicated queries; the other filters query by a single
            // ListingStatus.
            ListingFilter.ALL -> listingsDao
                .deliveryListingsDataSource()
                .map { it.toListingDeliveryItem() }
            ListingFilter.PUBLISHED -> listingsDao
                .deliveryListingsDataSourceByStatus(ListingStatus.PUBLISHED)
                .map { it.toListingDeliveryItem() }
            ListingFilter.SOLD -> listingsDao
                .deliveryListingsDataSourceByStatus(ListingStatus.SOLD)
                .map { it.toListingDeliveryItem() }
            ListingFilter.EXPIRED -> listingsDao
                .deliveryListingsDataSourceByStatus(ListingStatus.EXPIRED)
                .map { it.toListingDeliveryItem() }
            ListingFilter.DELIVERIES -> listingsDao
                .deliveryListingsDataSourceOnlyDeliveries()
                .map { it.toListingDeliveryItem() }
            ListingFilter.UNPUBLISHED -> listingsDao
                .deliveryListingsDataSourceByStatus(ListingStatus.UNPUBLISHED)
                .map { it.toListingDeliveryItem() }
        }
    }
}
