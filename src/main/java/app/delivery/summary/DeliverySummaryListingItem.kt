/*
 * Holds a listing's key, title, price and first image with its owner's key, name and image for the
 * summary screen.
 */
package app.delivery.summary

import lanviria.backend.model.Image
import lanviria.backend.model.Price

data class DeliverySummaryListingItem(
        val key: String,
        val title: String,
        val price: Price,
        val image: Image,
        val ownerKey: String?,
        val ownerName: String,
        val ownerImage: Image
)
