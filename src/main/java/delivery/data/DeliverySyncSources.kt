package delivery.data

import app.listing.sync.ListingRepository2
import javax.inject.Inject

/**
 * Groups the three sources so they inject as one dependency.
 */
class DeliverySyncSources @Inject constructor(
    val remoteSource: DeliveryRemoteSource,
    val positionSource: PositionSource,
    val timeSource: ListingRepository2,
)
