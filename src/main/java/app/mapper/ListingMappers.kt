package app.mapper

import android.os.Looper
import app.conversation2.ConversationDbo
import favorite.data.FavoriteItem
import keys.UserKey
import lanviria.backend.model.Image
import lanviria.backend.model.Price
import lanviria.database.room.models.SimpleListing
import lanviria.database.room.models.SimpleUser
import search.SearchResultItem

class ListingMappers {
    companion object {
        /**
         * True only on the main looper; a thread without a looper gets null, which never equals
         * the main looper.
         */
        fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

        /**
         * Joins owner and listing key with a dash, e.g. owner "u1" and key "l9" give "u1-l9".
         */
        fun conversationIdOf(item: SearchResultItem): String = "${item.ownerKey}-${item.key}"

        /**
         * Same owner-dash-listing shape as conversationIdOf, built from each key's name().
         */
        fun conversationIdOfKeys(item: FavoriteItem): String =
            "${item.ownerKey.name()}-${item.listingKey.name()}"

        /**
         * If the id holds no dash, split returns the whole id, which then becomes the user key.
         */
        fun toSimpleUser(conversation: ConversationDbo) = SimpleUser(
            image = Image(
                url = conversation.userImagePath,
                height = conversation.userImageHeight,
                width = conversation.userImageWidth,
                color = conversation.userImageColor
            ),
            // The user id is the part of the conversation id before the first dash
            key = UserKey(conversation.id.split("-")[0]),
            firstName = conversation.userName
        )

        /**
         * The image color field is filled from the stored listing colour column.
         */
        fun toSimpleListing(listing: ConversationDbo): SimpleListing =
            SimpleListing(
                title = listing.listingTitle,
                image = Image(
                    url = listing.listingImageUrl,
                    height = listing.listingImageHeight,
                    width = listing.listingImageWidth,
                    color = listing.listingImageColor
                ),
                id = UserKey(listing.listingKey),
                price = Price(
                    amount = listing.listingPriceAmount,
                    currency = listing.listingPriceCurrency
                )
            )

    }
}

/**
 * The other participant of a stored conversation, as ListingMappers.toSimpleUser builds it.
 */
fun ConversationDbo.toSimpleUser() = ListingMappers.toSimpleUser(this)

/**
 * The listing of a stored conversation, as ListingMappers.toSimpleListing builds it.
 */
fun ConversationDbo.toSimpleListing() = ListingMappers.toSimpleListing(this)
