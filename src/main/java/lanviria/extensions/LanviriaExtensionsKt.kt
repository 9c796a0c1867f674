/*
 * Top-level helpers shared across the app, compiled into one Java class named by the JvmName
 * annotation so Java callers can reach them as static methods. One group classifies failures: it
 * walks exception cause chains, reads HTTP status codes and parses Retrofit error bodies into
 * ApiError with the app's Jackson mapper. Another group wraps LiveData, Toast and resource
 * lookups. The rest convert network DTOs, database rows and domain models into UI items, and fill
 * an address form binding.
 */
@file:JvmName("LanviriaExtensionsKt")

package lanviria.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.fasterxml.jackson.databind.JsonMappingException
import com.fasterxml.jackson.databind.exc.InvalidFormatException
import com.fasterxml.jackson.module.kotlin.MissingKotlinParameterException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.material.R

import app.listing.model.ListingCard

import io.reactivex.Single

import java.io.FileNotFoundException
import java.io.IOException

import lanviria.app.LanviriaApp
import lanviria.backend.ApiError
import lanviria.backend.model.Image
import lanviria.backend.model.Price
import lanviria.backend.model.User
import lanviria.backend.util.BackendApiException
import lanviria.backend.util.BadRequestBackendException
import lanviria.backend.util.BannedBackendException
import lanviria.backend.util.BlockedRequestException
import lanviria.backend.util.InternalBackendException
import lanviria.backend.util.NotFoundBackendException
import lanviria.backend.util.UnknownBackendException
import lanviria.database.room.models.SimpleListing
import lanviria.database.room.models.SimpleUser
import lanviria.listing.data.local.ListingDeliveryStatusDbo
import lanviria.listing.data.local.ListingPriceDbo
import lanviria.listing.data.model.UserListing
import lanviria.listing.data.remote.ListingStatus
import lanviria.listing.data.remote.RejectionReason
import lanviria.search.data.remote.ListingDto
import lanviria.search.data.remote.SearchResultDto
import lanviria.user.data.remote.UserPreviewDto
import lanviria.util.NoNetworException

import retrofit2.HttpException

import app.extensions.dpToPx
import app.ui.binding.AddressFormBinding
import delivery.data.AddressPhone
import keys.UserKey
import search.SearchResultItem
import user.listing.model.UserListingItem

import app.delivery.switchmaps.limitBody
import app.delivery.switchmaps.toPrice

fun asApiError(t: Throwable): ApiError? {
    val res = (t as? HttpException)?.response()
    // The body goes through limitBody before being read; an empty string yields null below, while
    // text Jackson cannot map makes readValue throw to the caller.
    val json = res?.errorBody()?.let { limitBody(it) }?.bytes()?.decodeToString()
    return when (json?.isEmpty()) {
        true -> null
        else -> json?.let { LanviriaApp.component.jacksonMapper.readValue(json, ApiError::class.java) }
    }
}

fun isNetworkException(ex: Throwable): Boolean {
    return when {
        // This check must stay first: FileNotFoundException and Jackson's exceptions all extend
        // IOException, so the next branch would otherwise count a missing file or a bad payload as
        // a network failure.
        ex is FileNotFoundException || ex is InvalidFormatException || ex is MissingKotlinParameterException || ex is JsonMappingException -> false
        ex is NoNetworException || ex is IOException -> true
        // Unwraps one cause per call, so an IOException wrapped in other exceptions is still
        // found.
        ex.cause != null -> isNetworkException(ex.cause!!)
        else -> false
    }
}

fun <T> MutableLiveData<T>.notifyObserver() {
    // Re-posts the current value so observers run again after the held object was changed in
    // place; delivery happens later on the main thread.
    this.postValue(this.value)
}

fun MutableLiveData<Unit>.postUnit() = this.postValue(Unit)

fun <T> LiveData<T>.hasValue(): Boolean {
    return this.value != null
}

fun <T> LiveData<T>.requireValue(): T {
    // Throws IllegalStateException when no value has been set yet or the value is null.
    return checkNotNull(this.value)
}

fun Context.showQuickToast(@StringRes msg: Int) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

fun Context.showQuickToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Context.showLongToast(@StringRes msg: Int) {
    Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
}

fun getTintedDrawable(context: Context, @DrawableRes drawable: Int, @ColorRes tint: Int): Drawable {
    // mutate() gives this drawable its own state, so the tint does not spread to other drawables
    // loaded from the same resource.
    return getDrawable(context, drawable).mutate().apply { setTint(getColor(context, tint)) }
}

fun getTintedThemeDrawable(context: Context, @DrawableRes drawable: Int, @AttrRes attrColor: Int): Drawable {
    return getDrawable(context, drawable).mutate().apply { setTint(getThemeColor(context, attrColor)) }
}

fun getSurfaceColor(context: Context): Int {
    // Only API 27 uses the fixed white_50_alpha resource; every other version reads colorSurface
    // from the theme.
    return if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1)
        getColor(context, com.mypopsy.android.R.color.white_50_alpha)
    else
        getThemeColor(context, R.attr.colorSurface)
}

fun getColor(context: Context, @ColorRes color: Int): Int {
    return ContextCompat.getColor(context, color)
}

fun getDrawable(context: Context, @DrawableRes drawable: Int): Drawable {
    return checkNotNull(AppCompatResources.getDrawable(context, drawable))
}

fun getDimen(context: Context, @DimenRes dimen: Int): Float {
    return context.resources.getDimension(dimen)
}

fun getIntegerPair(context: Context, @IntegerRes value1: Int, @IntegerRes value2: Int): Pair<Int, Int> {
    return context.resources.getInteger(value1) to context.resources.getInteger(value2)
}

fun getThemeColor(context: Context, attrColor: Int): Int {
    val attrs = context.obtainStyledAttributes(null, intArrayOf(attrColor))
    try {
        // Index 0 matches the single attribute requested; 0 is returned when the theme does not
        // define it.
        return attrs.getColor(0, 0)
    } finally {
        // A TypedArray must be recycled after use; the finally block does this even when getColor
        // throws.
        attrs.recycle()
    }
}

val RecyclerView.ViewHolder.itemContext: Context
    get() = itemView.context

// Styles the view as a rounded "free" price label.
fun setFreeLabel(view: TextView) {
    view.text = view.context.getString(com.mypopsy.android.R.string.label_free)
    // setTextSize(float) reads the value as scaled pixels, so this is 13sp.
    view.textSize = 13f
    view.background = AppCompatResources.getDrawable(view.context, com.mypopsy.android.R.drawable.bg_rounded_rectangle)
    // Horizontal padding is 8dp and vertical 4dp, converted to pixels and truncated to whole
    // pixels.
    view.setPadding(dpToPx(8).toInt(), dpToPx(4).toInt(), dpToPx(8).toInt(), dpToPx(4).toInt())
    view.setTextColor(getColor(view.context, com.mypopsy.android.R.color.white))
}

fun Throwable.isHttpNotFoundError(): Boolean {
    return this is HttpException && code() == 404
}

fun Throwable.isBadRequestError(): Boolean {
    return this is HttpException && code() == 400
}

fun Throwable.isResolvableApiException(): Boolean {
    // Looks only one level deep, at the exception itself and its direct cause.
    return this is ResolvableApiException || this.cause is ResolvableApiException
}

fun Price.toListingPrice(): ListingPriceDbo {
    return ListingPriceDbo(amount, currency)
}

fun <T> Single<T>.blockingGetOrNull(): T? {
    return try {
        // Blocks the calling thread until the Single finishes; any Exception becomes null, while
        // Errors still propagate.
        blockingGet()
    } catch (e: Exception) {
        null
    }
}

/**
 * The maps are used only by listing key: favorites and own listings by membership, conversations
 * and deliveries by lookup, giving null when absent. Missing user key, name or image throws
 * IllegalStateException.
 */
fun SearchResultDto.toSearchResultItem(
    userListingsKeys: Map<String, String>,
    favorites: Map<String, String>,
    activeDeliveries: Map<String, String>,
    conversations: Map<String, String>
) = ListingCard(
    key = listingKey,
    title = title,
    images = images,
    price = price,
    isDeliveryAvailable = isDeliveryAvailable,
    userKey = checkNotNull(user.key),
    userName = checkNotNull(user.username),
    userImage = checkNotNull(user.image).url,
    isFavorite = this.listingKey in favorites,
    isOwn = this.listingKey in userListingsKeys,
    conversationKey = conversations[this.listingKey],
    deliveryKey = activeDeliveries[this.listingKey],
    categoryKey = categoryKey
)

fun SearchResultItem.toSimpleListing(): SimpleListing {
    return SimpleListing(
        title = title,
        image = image,
        id = UserKey(key),
        price = price
    )
}

fun User.toSimpleUser(): SimpleUser {
    return SimpleUser(
        image = image,
        key = key,
        firstName = userName
    )
}

fun ListingDto.toUserListing(loggedUser: User) = UserListing(
    updatedAt = checkNotNull(updatedAt),
    createdAt = checkNotNull(createdAt),
    description = description,
    title = title,
    key = key.name,
    price = price,
    images = images,
    position = checkNotNull(position),
    category = category,
    tags = tags,
    status = status,
    owner = UserPreviewDto(UserKey(loggedUser.key.name), loggedUser.userName, loggedUser.image),
    rejectedReason = rejectedReason,
)

fun ListingDeliveryStatusDbo.toListingDeliveryItem(): UserListingItem {

    // Matching is by substring and the first hit wins in this order, so a stored reason containing
    // both the ADULT and VIOLENT texts maps to ADULT; any other non-null text maps to UNKNOWN.
    val rejectionReason = when {
        rejectionReason == null -> null
        RejectionReason.ADULT.reason in rejectionReason!! -> RejectionReason.ADULT
        RejectionReason.VIOLENT.reason in rejectionReason!! -> RejectionReason.VIOLENT
        RejectionReason.NO_IMAGES.reason in rejectionReason!! -> RejectionReason.NO_IMAGES
        RejectionReason.INNAPROPIATE.reason in rejectionReason!! -> RejectionReason.INNAPROPIATE
        else -> RejectionReason.UNKNOWN
    }

    return UserListingItem(
        id = this.created.time,
        listingKey = this.key,
        title = this.title,
        price = this.price.toPrice(),
        image = this.pictures.firstOrNull()?.let(::Image),
        isSyncing = this.isSyncing,
        isErrored = this.hasError,
        isSold = this.state == ListingStatus.SOLD,
        status = this.state,
        deliveryStatus = this.deliveryStatus,
        deliveryKey = this.deliveryKey,
        deliverySeller = this.sellerKey,
        rejectionReason = rejectionReason
    )
}

fun Throwable.toBackendException(): BackendApiException? {
    return if (this is HttpException) {
        when (code()) {
            400 -> BadRequestBackendException(this)
            500 -> InternalBackendException(this)
            // A 403 becomes BannedBackendException only when the error body's type marks a ban;
            // other 403s fall through to UnknownBackendException.
            403 -> if (isBannedError()) BannedBackendException(
                code(),
                this
            ) else UnknownBackendException(code(), this)
            404 -> NotFoundBackendException(this)
            else -> UnknownBackendException(code(), this)
        }
    } else {
        // Non-HTTP exceptions are searched through their cause chain, giving null once the chain
        // ends without an HttpException.
        if (cause != null) cause?.toBackendException() else null
    }
}

fun Throwable.isBannedError(): Boolean {
    if (this !is HttpException) {
        return false
    }
    val error = asApiError(this)
    // A body that is empty or has a different errorType gives false.
    return error?.errorType == "USER_BANNED"
}

// HTTP 601 is the backend's status for a blocked request
fun Throwable.isBlockedRequestError(): Boolean {
    return this is BlockedRequestException || this is HttpException && this.code() == 601
}

fun AddressFormBinding.bindAddressPhone(addressPhoneResult: AddressPhone) {
    val hasAddressDetails = !addressPhoneResult.addressDetails.details.isNullOrEmpty()

    txtSelectedAddress.text = addressPhoneResult.addressDetails.position.address
    txtPhone.text = addressPhoneResult.phone
    // The details label and text appear only when details are non-empty, though the text is still
    // set while hidden.
    txtLabelDetails.isVisible = hasAddressDetails
    txtDetails.isVisible = hasAddressDetails
    txtDetails.text = addressPhoneResult.addressDetails.details
}
