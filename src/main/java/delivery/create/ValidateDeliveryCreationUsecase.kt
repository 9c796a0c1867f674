/*
 * Decides whether a delivery may be created for a listing by checking the country's restrictions
 * against the listing's category, its price and any existing delivery. A network error while
 * loading the restrictions makes the check fail.
 */
package delivery.create

import app.delivery2.DeliveryExistsForListingUsecase
import app.listing.model.PublishedListing
import app.location.PositionRepository
import delivery.data.DeliveryRepository
import delivery.data.DeliveryRestrictions
import country.Country
import lanviria.extensions.isNetworkException

class ValidateDeliveryCreationUsecase(
        private val deliveryLimitChecker: DeliveryExistsForListingUsecase,
        private val deliveryRepository: DeliveryRepository,
        private val positionRepository: PositionRepository
) {

    suspend operator fun invoke(listing: PublishedListing): Boolean {
        val possibleCountry = with(listing.position) { this?.country ?: listing.country }
        // The country is taken from the listing's position first, then from the listing itself,
        // then from the repository's position or fallback.
        val countryCode = if (possibleCountry == null) positionRepository.positionOrFallback().countryCode2 else possibleCountry
        // Because this return comes before the ownership check, missing restrictions reject even
        // the user's own listings.
        val restrictions = restrictions(countryCode) ?: return false
        // Own listings pass. Other listings need no existing delivery, an allowed category and a
        // price no higher than the maximum.
        return listing.isOurListing() || !deliveryLimitChecker(listing.key!!) && restrictions.allowedCategories.contains(listing.category) && restrictions.maxPriceAllowed.amount >= listing.price.amount
    }

    suspend fun restrictions(country: Country): DeliveryRestrictions? {
        return try {
            deliveryRepository.restrictions(country)
        } catch (e: Throwable) {
            // Network failures mean "no restrictions known"; anything else is rethrown
            if (!e.isNetworkException()) throw e
            null
        }
    }
}
