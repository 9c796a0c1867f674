/*
 * Removes the wizard's listing from the cart, stamped with the current time, then posts the
 * removal event.
 */
package delivery.wizard

import app.cart2.toCartListing
import lanviria.extensions.postUnit
import java.util.Date

internal suspend fun CreateDeliveryWizardViewModel.removeFromCart() {
    val listing = listing.toCartListing(Date())
    removeFromCartUsecase(listing)
    cartRemovedEvent.postUnit()
}
