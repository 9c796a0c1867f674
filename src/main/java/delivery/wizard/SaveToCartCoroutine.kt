/*
 * Saves the given updated listing to the cart, converted with the current time as its stamp.
 */
package delivery.wizard

import app.cart2.toCartListing
import lanviria.database.room.models.SimpleListing
import java.util.Date

internal suspend fun CreateDeliveryWizardViewModel.saveToCart(updatedListing: SimpleListing) {
    val cartListing = updatedListing.toCartListing(Date())
    cartUsecase(cartListing)
}
