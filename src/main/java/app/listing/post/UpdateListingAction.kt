/*
 * Runs as an Rx Action that validates the edited listing and converts it with the current
 * session's user. It then starts a repository update on the IO scheduler without waiting, enqueues
 * an update sync by key, and logs one analytics event to each tracker.
 */
package app.listing.post

import editing.EditableListing
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import lanviria.listing.data.util.toUserListing
import lanviria.listing.edit.view.validator.ListingEditionValidationException
import lanviria.listing.edit.view.validator.ListingValidator
import kotlinx.coroutines.rx2.rxCompletable

internal class UpdateListingAction(
    private val listingUsecase: ListingUsecaseDependencies,
    private val listing: EditableListing
): Action {
    @Throws(ListingEditionValidationException::class)
    override fun run() {
        if (ListingValidator.validate(listing) != ListingValidator.ValidationResult.SUCCESS) {
            // validate runs a second time here, and the exception carries that second result.
            throw ListingEditionValidationException(ListingValidator.validate(listing))
        }

        val currentUser = listingUsecase.currentSession.get().user
        val userListing = listing.toUserListing(currentUser)

        rxCompletable {
            listingUsecase.listingRepository.update(userListing)
        }.subscribeOn(Schedulers.io()).subscribe()
        // A null key throws IllegalStateException after the update has already been started, and
        // the analytics event is then skipped.
        listingUsecase.syncScheduler.enqueueUpdatedListing(checkNotNull(userListing.key))
        val params = mapOf(
            "item_name" to listing.title,
            "item_description" to listing.description,
            "item_price" to listing.price.amount,
            "item_currency" to listing.price.currency,
            "item_category" to listing.category
        )
        for (tracker in listingUsecase.analytics.trackers) {
            tracker.logEvent("annonce_update", params)
        }
    }
}
