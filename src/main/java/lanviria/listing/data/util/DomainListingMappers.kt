package lanviria.listing.data.util

import app.dbo.UserDbo
import editing.EditableListing
import keys.UserKey
import app.listing.model.PublishedListing
import country.Country
import com.neovisionaries.i18n.CurrencyCode
import app.listing3.SubmitListingItem
import java.util.Date
import lanviria.backend.model.Image
import lanviria.backend.model.Price
import lanviria.backend.model.User
import lanviria.database.SyncStatus
import lanviria.database.room.models.SimpleUser
import lanviria.listing.data.local.ListingDbo
import lanviria.listing.data.local.ListingPosition
import lanviria.listing.data.local.ListingPriceDbo
import lanviria.listing.data.model.UserListing
import lanviria.listing.data.remote.ListingStatus
import lanviria.listing.data.remote.NewListing
import lanviria.location.data.remote.PositionDto
import lanviria.search.data.remote.ListingDto
import lanviria.user.data.remote.UserPreviewDto

/**
 * Sets syncStatus to Updated, builds the owner from the logged-in user, and always clears
 * rejectedReason.
 */
fun EditableListing.toUserListing(loggedUser: User): UserListing =
    UserListing(
        updatedAt = updatedAt,
        createdAt = createdAt,
        description = description,
        title = title,
        key = key,
        price = Price(price.amount, price.currency),
        images = images,
        position = position,
        category = category,
        tags = tags,
        status = status,
        syncStatus = sync.SyncStatus.Updated,
        owner = UserPreviewDto(
            UserKey(loggedUser.key.name()),
            loggedUser.userName,
            Image(loggedUser.image.url)
        ),
        rejectedReason = null
    )

/**
 * A null or NotSynced syncStatus is stored as NEW, and errorReason is kept only for Error. A
 * listing whose position has no country fails checkNotNull.
 */
fun UserListing.toListingDbo(): ListingDbo =
    ListingDbo(
        key = key,
        title = title,
        description = description,
        category = category,
        state = status,
        createdAt = createdAt,
        updatedAt = updatedAt,
        pictures = images.map { it.url },
        rejectedReason = rejectedReason,
        tags = tags,
        status = syncStatus?.toDboStatus() ?: SyncStatus.NEW,
        errorReason = (syncStatus as? sync.SyncStatus.Error)?.reason,
        listingPosition = ListingPosition(
            latitude = position.latitude,
            longitude = position.longitude,
            countryCode = checkNotNull(position.country).toString()
        ),
        price = ListingPriceDbo(price.amount, price.currency),
        owner = UserDbo(owner.key.name(), owner.userName, owner.image.url, null)
    )

/**
 * Reverses toListingDbo. Country.valueOf has to accept the code that toListingDbo stored with
 * toString(). An ERROR status comes back as Error() without a reason, and the reason is returned
 * separately in errorReason.
 */
fun ListingDbo.toDomainListing(): UserListing =
    UserListing(
        updatedAt = updatedAt,
        createdAt = createdAt,
        description = description,
        title = title,
        key = key,
        price = Price(price.amount, price.currency ),
        images = pictures.map(::Image),
        category = category,
        position = PositionDto(
            latitude = listingPosition.latitude,
            longitude = listingPosition.longitude,
            country = Country.valueOf(listingPosition.countryCode)
        ),
        tags = tags,
        status = state,
        syncStatus = status.toListingStatus(),
        rejectedReason = rejectedReason,
        errorReason = errorReason,
        owner = UserPreviewDto(
            UserKey(owner.key),
            owner.userName,
            Image(owner.image)
        )
    )

/**
 * The Error case drops its reason here, and toListingDbo stores that reason in its own errorReason
 * field.
 */
fun sync.SyncStatus.toDboStatus(): SyncStatus = when (this) {
    sync.SyncStatus.Synced -> SyncStatus.SYNCED
    sync.SyncStatus.Syncing -> SyncStatus.SYNCING
    sync.SyncStatus.New -> SyncStatus.NEW
    sync.SyncStatus.Updated -> SyncStatus.UPDATED
    sync.SyncStatus.Deleted -> SyncStatus.DELETED
    is sync.SyncStatus.Error -> SyncStatus.ERROR
    // NotSynced shares NEW with New, so after a store-and-load round trip it comes back as New.
    sync.SyncStatus.NotSynced -> SyncStatus.NEW
}

fun SyncStatus.toListingStatus(): sync.SyncStatus = when (this) {
    SyncStatus.SYNCED -> sync.SyncStatus.Synced
    SyncStatus.SYNCING -> sync.SyncStatus.Syncing
    SyncStatus.NEW -> sync.SyncStatus.New
    SyncStatus.UPDATED -> sync.SyncStatus.Updated
    SyncStatus.DELETED -> sync.SyncStatus.Deleted
    // Error is rebuilt with its default arguments, so any reason has to come from the stored
    // errorReason.
    SyncStatus.ERROR -> sync.SyncStatus.Error()
}

/**
 * Sends only the listing's content. Key, timestamps, owner, sync state and rejection data are left
 * out, and position is passed as coordinates.
 */
fun UserListing.toNewListing(): NewListing = NewListing(
    title = title,
    description = description,
    price = price,
    images = images,
    tags = tags,
    coordinates = position,
    category = category,
    status = status
)

/**
 * Both timestamps are set to the current time, key is null, and status is PUBLISHED. A missing
 * title, price, currency, position or category throws IllegalStateException. Price is converted
 * with toFloat, and CurrencyCode.valueOf throws if the currency code names no constant. The
 * owner's firstName is used as the user name.
 */
fun SubmitListingItem.toDomainListing(owner: SimpleUser): UserListing =
    UserListing(
        updatedAt = Date(),
        createdAt = Date(),
        description = description,
        title = checkNotNull(title),
        key = null,
        price = lanviria.backend.model.Price(
            checkNotNull(price?.toFloat()),
            CurrencyCode.valueOf(checkNotNull(currency?.currencyCode))
        ),
        images = images,
        position = checkNotNull(position),
        category = checkNotNull(categoryId),
        tags = tags,
        status = ListingStatus.PUBLISHED,
        syncStatus = sync.SyncStatus.Updated,
        owner = UserPreviewDto(
            UserKey(owner.key.name()),
            owner.firstName,
            Image(owner.image.url)
        ),
        rejectedReason = null
    )

/**
 * The key is reduced to its name string, and a result without an owner throws
 * IllegalStateException. The last positional argument is always null.
 */
fun ListingDto.toPublishedListing(): PublishedListing =
    PublishedListing(
        updatedAt = updatedAt,
        createdAt = createdAt,
        description = description,
        title = title,
        key = key.name(),
        status = status,
        price = price,
        images = images,
        position = position,
        category = category,
        tags = tags,
        owner = checkNotNull(owner),
        null
    )
