/*
 * Restores one stored listing in three steps: it checks the position, uploads images when a URL
 * contains "file", then schedules a create or update sync based on sync status. The position and
 * upload steps signal failure with NonResolvableListingException. invoke catches it, deletes the
 * local copy and rethrows. If the repository has no listing for the id, the call only logs and
 * returns.
 */
package app.listing.post

import app.selling.image.UploadImagesUsecase
import app.sync2.SyncScheduler
import logging.Logger
import lanviria.backend.model.Image
import lanviria.backend.model.toUrls
import lanviria.extensions.isNetworkException
import lanviria.listing.data.ListingRepository
import lanviria.listing.data.model.UserListing
import lanviria.listing.sync.NonResolvableListingException
import sync.SyncStatus

class RestoreListingUsecase(
    private val listingRepository: ListingRepository,
    private val uploadImagesUsecase: UploadImagesUsecase,
    private val syncScheduler: SyncScheduler
) {

    @Throws(NonResolvableListingException::class)
    suspend operator fun invoke(listingId: Long) {
        // Returning instead of throwing means a missing listing is neither deleted nor reported to
        // the caller.
        val listing = listingRepository.myListing(listingId) ?: run {
            Logger.log("Null listing when trying to restore $listingId")
            return
        }
        try {
            listing.validatePosition()
            maybeUploadImagesOrThrow(listing)
            syncListing(listing)
        } catch (e: NonResolvableListingException) {
            listingRepository.deleteLocal(listing)
            throw e
        }
    }

    // A position of exactly (0, 0) is treated as never having been set.
    private fun UserListing.validatePosition() {
        val lat = position.latitude
        val long = position.longitude

        // Example: (45.0, 0.0) passes, while (91.0, 10.0) fails and so does any null coordinate.
        val isValid = lat != null && lat in -90.0..90.0
                && long != null && long in -180.0..180.0
                && !(lat == 0.0 && long == 0.0)

        if (!isValid) {
            throw NonResolvableListingException(
                NonResolvableListingException.Reason.Unsynced(this)
            )
        }
    }

    // Network failures are not fatal; any other failure makes the listing unresolvable.
    private suspend fun maybeUploadImagesOrThrow(listing: UserListing) {
        // The substring may appear anywhere in the URL, and a listing with no images returns here.
        if (!listing.images.map { it.url }.any { "file" in it }) return

        val urls = listing.images.toUrls()
        try {
            // Every URL goes through uploadImage, not only the file ones, and the list comparison
            // detects whether any result differs.
            val uploadedUrls = urls.map { uploadImagesUsecase.uploadImage(it) }
            if (uploadedUrls != urls) {
                val images = uploadedUrls.map { Image(it) }
                // The stored copy's status comes from isUploaded, but syncListing below still
                // reads the original listing's syncStatus.
                val status = if (listing.isUploaded) SyncStatus.Synced else SyncStatus.Unsynced
                listingRepository.update(listing.copy(images = images, syncStatus = status))
            }
        } catch (e: Throwable) {
            // Network errors are swallowed, so the listing is kept and sync is still scheduled
            // with its existing image URLs.
            if (!e.isNetworkException()) {
                throw NonResolvableListingException(NonResolvableListingException.Reason.Invalid(listing))
            }
        }
    }

    private fun syncListing(listing: UserListing) {
        when (listing.syncStatus) {
            SyncStatus.Unsynced -> syncScheduler.syncListing(
                listing.localId,
                false
            )
            // A Synced listing must have a key or checkNotNull throws IllegalStateException, and
            // other statuses schedule nothing.
            SyncStatus.Synced -> syncScheduler.enqueueUpdatedListing(checkNotNull(listing.key))
            else -> {}
        }
    }
}
