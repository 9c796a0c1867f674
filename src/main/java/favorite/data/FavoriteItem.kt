/*
 * Holds one favorited listing for display: keys for the listing and its owner, title, price,
 * images, and a mutable contacted flag.
 */
package favorite.data

import keys.UserKey
import lanviria.backend.model.Image
import lanviria.backend.model.Price
import lanviria.backend.model.User
import lanviria.listing.data.remote.ListingDtoLegacy

data class FavoriteItem(
    val listingKey: UserKey<ListingDtoLegacy>,
    val ownerKey: UserKey<User>,
    val title: String,
    val price: Price,
    val listingImage: Image,
    val ownerImage: String,
    var isContacted: Boolean
)
