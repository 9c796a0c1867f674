/*
 * Builds the single priority item to show by trying sources in a fixed order and keeping the first
 * non-null result. An active featured carousel short-circuits to PriorityItem.EMPTY. Otherwise the
 * order is a delivery reminder for the logged-in user, the latest delivery, missing location or
 * notification permission prompts, a remote pinned message, and a debug item behind a preference
 * flag. Each later step checks item == null, so later sources never override earlier ones. Lookups
 * use blockingGet(), so call() blocks its thread. Delivery, pinned and debug items go through
 * filterDismissed; permission prompts do not.
 */
package lanviria.priority

import androidx.core.net.toUri
import app.delivery.switchmaps.toPrice
import app.priority.PriorityItem
import com.mypopsy.android.R
import lanviria.app.LanviriaApp
import app.delivery.switchmaps.hasLocationPermissions
import lanviria.utils.hasNotificationPermissions
import app.session.isUserLogged
import java.util.concurrent.Callable

// Picks the first applicable priority item, falling back to PriorityItem.EMPTY.
class PriorityItemLoader(private val usecase: PriorityInfoUsecase) : Callable<PriorityItem> {
    override fun call(): PriorityItem {
        // A non-null EMPTY here makes every later branch skip, so with the carousel on nothing
        // else is shown.
        var item: PriorityItem? = if (usecase.isCarrouselActivated()) {
            PriorityItem.EMPTY
        } else {
            null
        }
        if (item == null && isUserLogged(usecase.currentSession.get())) {
            // checkNotNull throws IllegalStateException if a logged-in session has no user.
            val user = checkNotNull(usecase.currentSession.get().user)
            val userKey = user.key.toString()
            // If no delivery is found, item stays null and the next branch runs. A found one is
            // dropped again if the user dismissed it.
            val delivery = usecase.deliveriesDao.observeByListing(userKey).blockingGet()
            item = delivery?.let {
                val deliveryId = checkNotNull(it.key)
                val buyerUsername = it.buyer.userName
                val listingTitle = it.listing.listingTitle
                val deeplink = "https://www.shop.example/delivery/$deliveryId".toUri()
                val price = it.listing.price.toPrice()
                val context = LanviriaApp.context
                PriorityItem(
                    context.getString(R.string.notification_title_delivery_seller_reminder_short, price.toString()),
                    context.getString(R.string.notification_content_delivery_seller_param_reminder, buyerUsername, listingTitle),
                    animationRes = R.raw.anim_tada,
                    isCancelable = false,
                    url = deeplink,
                ).let {
                    usecase.filterDismissed(it)
                }
            }
        }
        // Runs when no reminder was built or it was dismissed, falling back to the most recent
        // delivery. This one is cancelable, unlike the reminder.
        if (item == null && isUserLogged(usecase.currentSession.get())) {
            item = usecase.deliveriesDao.getLatest().blockingGet()?.let {
                val item = PriorityItem(
                    usecase.context.getString(R.string.priority_title_track_listing, it.listing.listingTitle),
                    usecase.context.getString(R.string.priority_description_track_listing),
                    it.listing.image,
                    it.buyer.image,
                    isCancelable = true,
                    url = "https://www.shop.example/delivery/${checkNotNull(it.key)}".toUri(),
                )
                usecase.filterDismissed(item)
            }
        }
        // Permission prompts are not cancelable and skip filterDismissed, so they keep appearing
        // while the permission is missing.
        if (item == null && !usecase.context.hasLocationPermissions()) {
            item = PriorityItem(
                LanviriaApp.context.getString(R.string.permissions_onboarding_step_2_title),
                LanviriaApp.context.getString(R.string.permissions_onboarding_step_2_message),
                animationRes = R.raw.anim_pin,
                isCancelable = false,
                url = "app://app.shop.example/location_permissions".toUri(),
            )
        }
        if (item == null && !usecase.context.hasNotificationPermissions()) {
            item = PriorityItem(
                LanviriaApp.context.getString(R.string.title_notifications_permission),
                LanviriaApp.context.getString(R.string.description_notifications_permission),
                animationRes = R.raw.anim_bell,
                isCancelable = false,
                url = "app://app.shop.example/notification_settings".toUri(),
            )
        }
        if (item == null) {
            item = usecase.remoteConfiguration.pinnedMessage
                ?.let {
                    PriorityItem(
                        it.title,
                        it.subtitle,
                        it.imgUrl,
                        animationUrl = it.animationUrl,
                        isCancelable = true,
                        url = it.url.toUri(),
                    )
                }
                .let {
                    // filterDismissed is called even when pinnedMessage is null, and then just
                    // returns null.
                    usecase.filterDismissed(it)
                }
        }
        // The debug item only appears when every earlier source produced nothing and the
        // preference flag is set.
        if (item == null &&
            usecase.getPreferences().getBoolean("key_debug_priority_item", false)
        ) {
            item = PriorityItem(
                "This is a very random title",
                "This is a very random description",
                "https://picsum.photos/200",
                "https://picsum.photos/200",
                isCancelable = true,
                url = "http://google.com".toUri(),
            ).let {
                usecase.filterDismissed(it)
            }
        }
        // call() never returns null: when no source matched, the result is PriorityItem.EMPTY.
        return when (item) {
            null -> PriorityItem.EMPTY
            else -> item
        }
    }
}
