/*
 * Turns a ListingInfo into the ListingState shown on the listing detail screen. map first copies
 * the listing with filtered tags, then gathers facts about it: ownership against the session,
 * deleted and rejected status, delivery eligibility, a matching delivery, and the featured flag.
 * It returns the first state whose condition holds, in a fixed priority order. The states that
 * carry an item get it from one of the create*ViewItem helpers, which share getParentCategory for
 * the root category and formatLocation for the place text. Several helpers call checkNotNull on
 * key or position and throw when either is missing.
 */
package app.listing2

import app.delivery.switchmaps.AppUtils
import app.categories.CategoryChainCollector
import app.categories.CategoryChainLoader
import app.category.CategoryItem
import com.mypopsy.android.R
import delivery.data.Delivery
import delivery.data.DeliveryRepository
import delivery.data.DeliveryStatus.*
import javax.inject.Provider
import listing.variants.IsFeatureListingUsecase
import io.reactivex.Single
import kotlinx.coroutines.rx2.await
import app.listing.model.ListingInfo
import app.listing.model.PublishedListing
import lanviria.app.LanviriaApp
import lanviria.listing.data.local.FavoritesDao
import lanviria.listing.data.model.UserListing
import lanviria.listing.data.remote.ListingStatus
import lanviria.location.data.Position
import app.location.convert.PositionMapper
import app.auth.Session
import app.tags.TagFilter
import delivery.create.ValidateDeliveryCreationUsecase

/**
 * The session is read through Provider.get() at the point of each ownership check, not captured
 * when the mapper is built.
 */
class ListingDetailViewStateMapper(
    private val sessionStore: Provider<Session>,
    private val favoritesDao: FavoritesDao,
    private val deliveryRepository: DeliveryRepository,
    private val chainCollector: CategoryChainCollector,
    private val usecase: ValidateDeliveryCreationUsecase,
    private val fetchFeatureListingUsecase: IsFeatureListingUsecase
) {

    suspend fun map(listing: ListingInfo): ListingState {
        // Only UserListing and PublishedListing are accepted; any other ListingInfo subtype makes
        // error() throw IllegalStateException.
        val normalizedInfo = when (listing) {
            is UserListing -> listing.copy(tags = TagFilter.filterTags(listing.tags))
            is PublishedListing -> listing.copy(tags = TagFilter.filterTags(listing.tags))
            else -> error("Unknown listing type: $listing")
        }

        val owner = normalizedInfo.owner
        // With no logged-in user the right side is null, so the listing counts as not owned.
        val isOwner = owner.key.name() == sessionStore.get().currentUser()?.key?.name()
        val isValidForDelivery = isValidForDelivery(normalizedInfo)
        val isDeleted = normalizedInfo.status == ListingStatus.DELETED
        // A listing without a key skips the delivery lookup entirely and cannot reach the
        // in-delivery state.
        val activeDelivery = normalizedInfo.key?.let { obtainActiveDelivery(it) }
        val isRejected = (normalizedInfo as? UserListing)?.rejectedReason != null
        val isFeatured = fetchFeatureListingUsecase.isFeatured(listing)

        // Order decides the result: a matching delivery wins over everything, so a deleted listing
        // with a delivery still yields InDeliveryItemSelected, and a rejected listing never
        // reaches the owner or published branches.
        return when {
            activeDelivery != null -> ListingState.InDeliveryItemSelected(createInDeliveryViewItem(normalizedInfo, activeDelivery))
            isDeleted -> ListingState.Idle
            isRejected -> ListingState.Refreshing
            // This branch takes an owner's listing only when it is a UserListing; an owner's
            // PublishedListing falls through to the published branches below.
            isOwner && normalizedInfo is UserListing -> ListingState.OwnerListingSelected(createOwnerListingViewItem(normalizedInfo))
            // rawTags receives the tags of the listing as passed in, before TagFilter ran, while
            // displayTags inside the item uses the filtered copy.
            isValidForDelivery && isFeatured -> ListingState.FeaturedItemSelected(createFeaturedDeviceItem(normalizedInfo, listing.tags))
            isValidForDelivery -> ListingState.OwnerItemOpened(createPublishedViewItem(normalizedInfo))
            else -> ListingState.OwnerItemSelected(createPublishedViewItem(normalizedInfo))
        }

    }

    private suspend fun createFeaturedDeviceItem(listing: ListingInfo, tags: List<String>): FeaturedDeviceListingViewItem {
        val key = checkNotNull(listing.key)
        val isFav = favoritesDao.isFavorite(key)
        val categoryItem = getParentCategory(listing)
        // "O:<amount>" tag holds the original price, shown only when above the current one
        val originalPrice = tags.firstOrNull { it.startsWith("O:") }?.split(":")?.getOrNull(1)?.toFloatOrNull()
            ?.takeIf { it > listing.price.amount }

        // Example: with tags ["O:120"] and price 100, split gives ["O", "120"] and originalPrice
        // is 120f; with price 150, or a tag "O:abc", it is null.
        return FeaturedDeviceListingViewItem(
            key = key,
            images = listing.images,
            title = listing.title,
            description = listing.description,
            ownerKey = listing.owner.key.name(),
            ownerName = listing.owner.userName,
            ownerImage = listing.owner.image,
            price = listing.price,
            displayTags = listing.tags,
            isFavorite = isFav,
            category = categoryItem,
            rawTags = tags,
            originalPrice = originalPrice
        )
    }

    private suspend fun createInDeliveryViewItem(listing: ListingInfo, delivery: Delivery): InDeliveryListingViewItem {
        val listingUid = checkNotNull(listing.key)
        val ownerLoggedOut = listing.owner.key.name()
        val loggedUser = sessionStore.get().currentUser()?.key?.name()
        val isOwner = ownerLoggedOut == loggedUser
        // Only the owner sees a pending confirmation, and only while the delivery is UNCONFIRMED.
        val pendingToConfirm = delivery.status == UNCONFIRMED && isOwner
        val category = getParentCategory(listing)
        // The when is an expression over the enum, so every DeliveryStatus needs a branch here;
        // the chosen string id is resolved through the application context.
        val status = when (delivery.status) {
            UNCONFIRMED -> if (isOwner) R.string.msg_delivery_status_unconfirmed_seller else R.string.msg_delivery_status_unconfirmed
            CONFIRMED -> R.string.delivery_status_short_confirmed
            DELIVERING, PROCESSING, UNKNOWN -> R.string.delivery_status_short_delivering
            CANCELLED, FAILED -> R.string.delivery_status_short_cancelled
            WAITING_PAYMENT -> R.string.title_delivery_status_waiting_payment
            DELIVERED -> R.string.delivery_status_short_delivered
        }.let { LanviriaApp.context.getString(it) }

        // A listing without a position throws here, and the position is converted from its DTO
        // twice, once for the field and once for the text.
        return InDeliveryListingViewItem(
            key = listingUid,
            images = listing.images,
            title = listing.title,
            description = listing.description,
            ownerKey = listing.owner.key.name(),
            ownerName = listing.owner.userName,
            ownerImage = listing.owner.image,
            price = listing.price,
            displayTags = listing.tags,
            position = PositionMapper.toPositionFromDto(checkNotNull(listing.position)),
            category = category,
            positionText = formatLocation(PositionMapper.toPositionFromDto(checkNotNull(listing.position))),
            deliveryStatus = status,
            deliveryKey = delivery.key,
            pendingToConfirm = pendingToConfirm
        )
    }

    private suspend fun createOwnerListingViewItem(listing: UserListing): OwnerListingViewItem {
        val position = PositionMapper.toPositionFromDto(listing.position)
        val category = getParentCategory(listing)
        // Owner fields come from the logged-in user rather than listing.owner; map only reaches
        // this when the two keys match.
        val owner = AppUtils.requireUser(sessionStore.get())
        return OwnerListingViewItem(
            key = checkNotNull(listing.key),
            images = listing.images,
            title = listing.title,
            description = listing.description,
            ownerKey = owner.key.name(),
            ownerName = owner.userName,
            ownerImage = owner.image,
            price = listing.price,
            displayTags = listing.tags,
            category = category,
            isPublished = listing.status == ListingStatus.PUBLISHED,
            isSold = listing.status == ListingStatus.SOLD,
            isExpired = listing.status == ListingStatus.EXPIRED,
            position = position,
            positionText = formatLocation(position)
        )
    }

    private suspend fun createPublishedViewItem(listing: ListingInfo): PublishedListingViewItem {
        val key = checkNotNull(listing.key)
        val isFav = favoritesDao.isFavorite(key)
        val position = PositionMapper.toPositionFromDto(checkNotNull(listing.position))
        val category = getParentCategory(listing)
        return PublishedListingViewItem(
            key = key,
            images = listing.images,
            title = listing.title,
            description = listing.description,
            ownerKey = listing.owner.key.name(),
            ownerName = listing.owner.userName,
            ownerImage = listing.owner.image,
            price = listing.price,
            displayTags = listing.tags,
            category = category,
            position = position,
            positionText = formatLocation(position),
            isFavorite = isFav
        )
    }

    private suspend fun getParentCategory(listing: ListingInfo): CategoryItem? {
        return try {
            // CategoryChainLoader is run as the callable of a Single, and await suspends until it
            // finishes; any Throwable is turned into null, so a failed load leaves the category
            // empty instead of failing the mapping.
            val categoryTree = CategoryChainLoader(chainCollector, listing.category)
                .let { Single.fromCallable(it).await() }

            // Root category is the first
            categoryTree.firstOrNull()
        } catch (error: Throwable) {
            null
        }
    }

    private suspend fun isValidForDelivery(listingInfo: ListingInfo): Boolean {
        // Only a PublishedListing can be eligible; for a UserListing the && short-circuits and the
        // usecase is never called.
        return listingInfo is PublishedListing && usecase.invoke(listingInfo)
    }

    private suspend fun obtainActiveDelivery(listingKey: String): Delivery? {
        // When the feature toggle is off, no remote call is made and the lookup always returns
        // null.
        val deliveries = if (deliveryRepository.featureToggle.isDeliveryLoggiEnabled())
            deliveryRepository.remoteApi.getAll()
        else
            emptyList()

        // Deliveries are matched on the listing key's name; if several match, the first in the
        // returned list is used.
        return deliveries.find { it.listing.key.name() == listingKey }
    }

    private fun formatLocation(position: Position): String {
        // Takes the first non-null of city, sub-locality and address, and falls back to the
        // country code; e.g. with no city but a sub-locality, the sub-locality is shown.
        return position.displayCity ?: position.subLocality ?: position.address ?: position.countryCode
    }

}
