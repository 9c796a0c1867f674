/*
 * Marks a listing as featured only when its owner's key name is in the premium user list and its
 * tags include both an "L:" and an "M:" entry.
 */
package listing.variants

import app.listing.model.ListingInfo
import logging.Logger2
import lanviria.app.LanviriaApp
import lanviria.network.LegacyLanviriaApi

class IsFeatureListingUsecase(private val remoteServiceUnauth: LegacyLanviriaApi) {
    suspend fun isFeatured(listing: ListingInfo): Boolean {
        val premiumUsers = getPremiumUsers()
        val ownerIsPremium = premiumUsers.contains(listing.owner.key.name)
        val hasTagL = listing.tags.any { it.startsWith("L:") }
        val hasTagM = listing.tags.any { it.startsWith("M:") }
        return ownerIsPremium && hasTagL && hasTagM
    }

    /**
     * Uses LanviriaApp.names when it holds entries; otherwise it asks the remote API. A failed
     * remote call is logged and returns an empty list, so isFeatured returns false.
     */
    suspend fun getPremiumUsers(): List<String> {
        return if (LanviriaApp.names?.isNotEmpty() == true) {
            checkNotNull(LanviriaApp.names)
        } else {
            try {
                remoteServiceUnauth.getPremiumUsers()
            } catch (e: Throwable) {
                Logger2.logError(e, "Couldn't compare towards premium users")
                emptyList()
            }
        }
    }
}
