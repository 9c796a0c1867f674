package app.listing.sync

import app.payment.input.PaymentMethodInput

/**
 * Suspending store for a single item: save one, then fetch it back.
 */
interface ListingRepository2 {

    suspend fun saveListing(item: PaymentMethodInput)
    suspend fun fetchListing(): PaymentMethodInput?
}
