/*
 * Converts deliveries between network DTOs, local database rows and the Delivery model, along with
 * the listing, user, price and position values they carry. Status is mapped three ways: DTO to
 * model, DTO to the legacy database enum, and legacy enum back to model. Building a row needs the
 * signed-in user, because the row's conversation id depends on which participant is the other one.
 * The row built here gets no tracking URL, and reading a row back passes null for it.
 */
package app.delivery.switchmaps

import app.cart.CartListingDbo
import app.cart2.CartListing
import app.dbo.DeliveryDbo
import app.dbo.DeliveryListingDbo
import app.dbo.UserDbo
import app.listing.model.ListingInfo
import keys.UserKey
import delivery.data.AddressPhone
import delivery.data.Delivery
import delivery.data.DeliveryStatus
import java.util.Date
import lanviria.app.LanviriaApp
import lanviria.backend.model.Image
import lanviria.backend.model.Price
import lanviria.database.SyncStatus
import lanviria.database.room.models.SimpleListing
import lanviria.delivery.data.remote.DeliveryDto
import lanviria.delivery.data.remote.DeliveryListing
import lanviria.delivery.data.remote.DeliveryStatusDto
import lanviria.delivery.data.remote.DeliveryUser
import lanviria.delivery.data.remote.LegacyDeliveryStatus
import lanviria.listing.data.local.ListingPriceDbo
import lanviria.listing.data.remote.ListingDtoLegacy
import lanviria.location.data.remote.PositionDto

/**
 * Each DTO status maps to the model status of the same meaning; WAITING_FOR_PAYMENT becomes
 * WAITING_PAYMENT and UNKNOWN stays UNKNOWN.
 */
fun DeliveryDto.toDelivery(): Delivery {
    val deliveryStatus = when(status){
        DeliveryStatusDto.UNCONFIRMED -> DeliveryStatus.UNCONFIRMED
        DeliveryStatusDto.CONFIRMED -> DeliveryStatus.CONFIRMED
        DeliveryStatusDto.PROCESSING -> DeliveryStatus.PROCESSING
        DeliveryStatusDto.CANCELLED -> DeliveryStatus.CANCELLED
        DeliveryStatusDto.DELIVERED -> DeliveryStatus.DELIVERED
        DeliveryStatusDto.DELIVERING -> DeliveryStatus.DELIVERING
        DeliveryStatusDto.WAITING_FOR_PAYMENT -> DeliveryStatus.WAITING_PAYMENT
        DeliveryStatusDto.FAILED -> DeliveryStatus.FAILED
        DeliveryStatusDto.UNKNOWN -> DeliveryStatus.UNKNOWN

    }

    // Arguments are positional, so their order must match Delivery's constructor; only
    // paymentDocument is passed by name.
    return Delivery(
            deliveryStatus,
            id,
            deliveryLocation,
            deliveryAddressDetails,
            pickupAddressDetails,
            pickupLocation,
            createdAt,
            modifiedAt,
            listing,
            buyer,
            seller,
            trackIngUrl,
            paymentDocument = paymentDocument
    )
}

/**
 * The row is always marked SYNCED, and the epoch-millisecond timestamps are wrapped in Date.
 */
fun DeliveryDto.toDeliveryDbo(): DeliveryDbo {
    // Throws IllegalStateException when the session has no user or the key has no name, so this
    // may only run while a user is signed in.
    val currentUserId = LanviriaApp.component
            .currentSession
            .get()
            .user
            ?.key
            ?.name()
            ?: error("")

    // The conversation is keyed by the other participant of the delivery.
    val counterPartId = if(buyer.key.name() == currentUserId){
        seller.key.name()
    } else {
        buyer.key.name()
    }

    // Throws NullPointerException if the listing key has no name.
    val listingId = listing.key.name()!!
    // Example: the current user is the buyer, the seller key name is s1 and the listing key name
    // is l9, so the id is s1-l9; the seller sees the same delivery under the buyer's name followed
    // by -l9.
    val conversationId = "$counterPartId-$listingId"

    // Status goes through the legacy enum, where UNKNOWN is stored as failed, so it reads back as
    // FAILED.
    return DeliveryDbo(
            conversationId,
            id,
            SyncStatus.SYNCED,
            Date(createdAt),
            Date(modifiedAt),
            status.toLegacyDeliveryStatus(),
            listing.toDeliveryListingDbo(),
            buyer.toDeliveryUserDbo(),
            seller.toDeliveryUserDbo(),
            paymentDocument = paymentDocument)
}

/**
 * Rebuilds the model from a stored row; a null key throws, and a missing pick-up or delivery
 * location gives null position and address details.
 */
fun DeliveryDbo.toDeliveryFromDbo(): Delivery{

    val deliveryStatus= toDeliveryStatus(deliveryStatus)

    return Delivery(deliveryStatus,
            key!!,
            deliveryLocation?.toPositionDto(),
            deliveryLocation?.addressDetails,
            pickUpLocation?.addressDetails,
            pickUpLocation?.toPositionDto(),
            createdAt.time,
            modifiedAt.time,
            listing.toDeliveryListing(),
            buyer.toDeliveryUser(),
            seller.toDeliveryUser(),
            null,
            paymentDocument = paymentDocument)
}

/**
 * The when lists eight legacy values, and none of them maps to UNKNOWN.
 */
fun toDeliveryStatus(status: LegacyDeliveryStatus): DeliveryStatus = when (status) {
    LegacyDeliveryStatus.unconfirmed -> DeliveryStatus.UNCONFIRMED
    LegacyDeliveryStatus.confirmed -> DeliveryStatus.CONFIRMED
    LegacyDeliveryStatus.processing -> DeliveryStatus.PROCESSING
    LegacyDeliveryStatus.cancelled -> DeliveryStatus.CANCELLED
    LegacyDeliveryStatus.delivered -> DeliveryStatus.DELIVERED
    LegacyDeliveryStatus.delivering -> DeliveryStatus.DELIVERING
    LegacyDeliveryStatus.waiting_payment -> DeliveryStatus.WAITING_PAYMENT
    LegacyDeliveryStatus.failed -> DeliveryStatus.FAILED
}

fun DeliveryStatusDto.toLegacyDeliveryStatus(): LegacyDeliveryStatus {
    return when(this) {
        DeliveryStatusDto.UNCONFIRMED -> LegacyDeliveryStatus.unconfirmed
        DeliveryStatusDto.CONFIRMED -> LegacyDeliveryStatus.confirmed
        DeliveryStatusDto.PROCESSING -> LegacyDeliveryStatus.processing
        DeliveryStatusDto.CANCELLED -> LegacyDeliveryStatus.cancelled
        DeliveryStatusDto.DELIVERED -> LegacyDeliveryStatus.delivered
        DeliveryStatusDto.DELIVERING -> LegacyDeliveryStatus.delivering
        DeliveryStatusDto.WAITING_FOR_PAYMENT -> LegacyDeliveryStatus.waiting_payment
        DeliveryStatusDto.FAILED -> LegacyDeliveryStatus.failed
        // UNKNOWN is folded into failed, so a round trip through the database turns it into
        // FAILED.
        DeliveryStatusDto.UNKNOWN -> LegacyDeliveryStatus.failed
    }
}

/**
 * The listing key name must be non-null, and only the image URL is kept, not the Image object.
 */
fun DeliveryListing.toDeliveryListingDbo(): DeliveryListingDbo {
    return DeliveryListingDbo(key.name()!!,
            title,
            image.url,
            price.toListingPriceDbo()
    )
}

/**
 * Inverse of toDeliveryUserDbo: the stored key string and image URL are wrapped back into UserKey
 * and Image.
 */
fun UserDbo.toDeliveryUser(): DeliveryUser = DeliveryUser(UserKey(key), userName, contact, Image(image))

/**
 * Throws NullPointerException if the user key has no name.
 */
fun DeliveryUser.toDeliveryUserDbo(): UserDbo = UserDbo(key.name()!!, userName, image.url, contact)

fun Price.toListingPriceDbo(): ListingPriceDbo = ListingPriceDbo(amount, currency)

fun ListingPriceDbo.toPrice(): Price = Price(amount, currency)

/**
 * The stored image string is wrapped as Image and the stored price is turned back into Price.
 */
fun CartListingDbo.toCartListing() = CartListing(listingKey, title, price.toPrice(), Image(image), addedToCart)

/**
 * The stored key string is wrapped back into a key typed for ListingDtoLegacy.
 */
fun DeliveryListingDbo.toDeliveryListing(): DeliveryListing {
    return DeliveryListing(
            UserKey<ListingDtoLegacy>(key),
            listingTitle,
            price.toPrice(),
            Image(image))
}

/**
 * Keeps only the first image; an empty image list throws NoSuchElementException and a null key
 * throws NullPointerException.
 */
fun ListingInfo.toSimpleListing() = SimpleListing(
        title, images.first(), price, UserKey<ListingInfo>(key!!))

fun AddressPhone.toPositionDto(): PositionDto {
    // Returns a copy of the stored position with addressDetails set from addressDetails.details,
    // and leaves the stored position unchanged.
    return addressDetails.position.copy(addressDetails = addressDetails.details)
}

/**
 * The mappers above, for callers that name them through the object.
 */
object DeliveryMapper {
    fun toDelivery(dto: DeliveryDto) = dto.toDelivery()
    fun toDeliveryFromDbo(dbo: DeliveryDbo) = dbo.toDeliveryFromDbo()
    fun toDeliveryListingDbo(listing: DeliveryListing) = listing.toDeliveryListingDbo()
    fun toDeliveryUserDbo(user: DeliveryUser) = user.toDeliveryUserDbo()
    fun toPrice(price: ListingPriceDbo) = price.toPrice()
    fun toPositionDto(addressPhone: AddressPhone) = addressPhone.toPositionDto()
    fun toSimpleListing(listing: ListingInfo) = listing.toSimpleListing()
}
