/*
 * Immutable value holding one listing's key, title, image and price; the key may be null.
 */
package app.confirm.model

import lanviria.backend.model.Image
import lanviria.backend.model.Price

data class ConfirmSummaryListingItem(
        val key: String?,
        val title: String,
        val image: Image,
        val price: Price
)
