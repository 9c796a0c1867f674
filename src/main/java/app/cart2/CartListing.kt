/*
 * Pairs a stored listing's key, title, price and image with the time it entered the cart, via an
 * extension on SimpleListing.
 */
package app.cart2

import java.util.Date
import lanviria.backend.model.Image
import lanviria.backend.model.Price
import lanviria.database.room.models.SimpleListing

data class CartListing(
    val listingKey: String, val title: String, val price: Price, val image: Image, val addedToCart: Date
)

fun SimpleListing.toCartListing(addedToCart: Date) = CartListing(key, title, price, image, addedToCart)
