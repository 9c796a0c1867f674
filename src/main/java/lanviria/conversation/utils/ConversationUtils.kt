/*
 * Converts conversation data between the server models, the core User and Annonce models, the
 * local database rows and the view models. A remote Conversation is flattened by toDbo into a
 * ConversationDbo whose id comes from generateLocalId. That row is later expanded back into an
 * InboxItem, SimpleUser or SimpleListing by reading the same flattened columns. Server messages
 * follow a similar route into MessageDbo rows tied to the local conversation id.
 */
package lanviria.conversation.utils

import lanviria.conversation.data.local.ConversationDbo
import lanviria.conversation.data.local.MessageDbo
import lanviria.conversation.data.remote.Conversation
import lanviria.conversation.data.remote.ConversationMessage
import lanviria.conversation.view.InboxItem
import lanviria.database.DBO
import lanviria.database.room.models.SimpleListing
import lanviria.database.room.models.SimpleUser
import lanviria.models.Key
import lanviria.models.core.Annonce
import lanviria.models.core.Image
import lanviria.models.core.Price
import lanviria.models.core.User

/**
 * The local id is built only from the remote user key and the listing id, so a conversation is
 * identified locally by that pair and not by conversationKey, which may be null.
 */
fun Conversation.generateLocalId() = ConversationDbo.generateId(this.remoteUser.key.name(), this.listing.id.name())


fun User.toSimpleUser() = SimpleUser(this.image().let { lanviria.backend.model.Image(it.url(), it.width(), it.height(), it.color()) }, Key(this.key().name()), this.username())

/**
 * Only the first listing image is kept, and first() throws NoSuchElementException if the listing
 * has no images.
 */
fun Annonce.toSimpleListing() = SimpleListing(this.title(), this.images().first().let { lanviria.backend.model.Image(it.url(), it.width(), it.height(), it.color()) }, this.price().let { lanviria.backend.model.Price(it.amount(), it.currency()) }, Key(this.key().name()))

/**
 * Rows built from server data are marked SYNCED. Nested listing, price, image and user fields are
 * flattened into separate columns, and only the last message's text is kept as a preview.
 */
fun Conversation.toDbo() = ConversationDbo(
    this.generateLocalId(),
    this.conversationKey?.name(),
    DBO.Status.SYNCED,
    this.updatedAt,
    this.listing.title,
    this.listing.id.name(),
    this.listing.price.amount,
    this.listing.price.currency,
    this.listing.image.url,
    this.listing.image.width,
    this.listing.image.height,
    this.listing.image.color,
    this.lastMessage.message,
    this.remoteUser.firstName,
    this.remoteUser.key.name(),
    this.remoteUser.image.url,
    this.remoteUser.image.width,
    this.remoteUser.image.height,
    this.remoteUser.image.color
)

fun ConversationDbo.toInboxItem() = InboxItem(
    this.id,
    this.listingTitle,
    this.userName,
    Image.builder().url(this.listingImagePath).width(this.listingImageWidth).height(this.listingImageHeight).color(this.listingImageColor).build(),
    Image.builder().url(this.userImagePath).width(this.userImageWidth).height(this.userImageHeight).color(this.userImageColor).build(),
    false,
    this.lastUpdated,
    this.lastMessage
)

/**
 * conversationId is the local conversation id, not the server key, so a message links to the row
 * made by Conversation.toDbo even when conversationKey is null.
 */
fun ConversationMessage.toDbo(conversationId: String) =
    MessageDbo(
        this.key?.name(),
        DBO.Status.SYNCED,
        this.message,
        this.createdAt,
        this.sent,
        this.conversationKey?.name(),
        conversationId
    )


/**
 * user() and listing() rebuild the objects that toDbo flattened by reading the same columns back.
 */
fun ConversationDbo.user() = SimpleUser(
    lanviria.backend.model.Image(this.userImagePath, this.userImageWidth, this.userImageHeight, this.userImageColor),
    Key(this.userKey),
    this.userName
)

fun ConversationDbo.listing() = SimpleListing(
    this.listingTitle,
    lanviria.backend.model.Image(this.listingImagePath, this.listingImageWidth, this.listingImageHeight, this.listingImageColor),
    lanviria.backend.model.Price(this.listingPriceAmount, this.listingPriceCurrency),
    Key(this.listingKey)
)

/**
 * copy() only carries constructor properties, so id is set again afterwards to keep the returned
 * object on the same row as dbo.
 */
fun updateStatus(dbo: MessageDbo, newStatus: DBO.Status) = dbo.copy(
    sync = newStatus
).also {
    it.id = dbo.id
}
