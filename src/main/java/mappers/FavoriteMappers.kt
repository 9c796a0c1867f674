package mappers

import favorites.Favorite
import lanviria.backend.model.Image
import lanviria.backend.model.Price
import lanviria.database.SyncStatus
import lanviria.listing.data.local.FavoriteDbo
import lanviria.listing.data.local.ListingPriceDbo

/**
 * The first picture is the favourite's image; a row with no pictures gets an empty URL.
 */
fun FavoriteDbo.toFavorite() = Favorite(key, title, Image(pictures.firstOrNull().orEmpty()), Price(price.amount, price.currency))

/**
 * A Favorite carries no owner, so the row's owner fields stay empty.
 */
fun Favorite.toDbo(status: SyncStatus) =
    FavoriteDbo(key, title, listOf(image.url), status, ListingPriceDbo(price.amount, price.currency), "", "")
