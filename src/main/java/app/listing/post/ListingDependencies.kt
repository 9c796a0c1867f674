/*
 * Bundles the delivery usecase, remote listing usecase and listings DAO that the listing callables
 * read from.
 */
package app.listing.post

import app.delivery2.LocalDeliveryUsecase
import lanviria.listing.data.local.ListingsDao
import lanviria.listing.usecase.GetRemoteListingUsecase

class ListingDependencies(
    val localDeliveryUsecase: LocalDeliveryUsecase,
    val remoteUsecase: GetRemoteListingUsecase,
    val listingsDao: ListingsDao
)
