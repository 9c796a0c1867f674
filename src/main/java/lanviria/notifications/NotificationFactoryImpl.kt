/*
 * Turns feed items into Notification objects that are visible both in the app and in the system.
 * The public from() checks the item's runtime type and hands it to a private overload for
 * favorites, reviews or review replies. Each overload builds a drawable icon URI, a profile image
 * URI from the user's key, an app-scheme deep link and a group key, then fills the Notification
 * builder. Text comes from the context's string resources.
 */
package lanviria.notifications

import android.content.Context
import android.content.res.Resources

import com.mypopsy.android.R

import java.net.URI

import lanviria.backend.ProfileImageUrlFactory
import lanviria.models.feed.FavoriteFeedItem
import lanviria.models.feed.FeedItem
import lanviria.models.feed.ReviewFeedItem
import lanviria.models.feed.ReviewRepliedFeedItem
import lanviria.navigation.DeepLinkFactory
import lanviria.notifications.models.Notification
import lanviria.ui.dashboard.binder.DrawableUriLoader

class NotificationFactoryImpl(private val context: Context,
                              private val imageFactory: ProfileImageUrlFactory) : NotificationFactory {

    private val resources: Resources = context.resources

    /**
     * Inside each branch the smart cast picks the matching private overload, so this method does
     * not call itself; any other FeedItem subtype throws IllegalArgumentException with no message.
     */
    override fun from(item: FeedItem): Notification {
        return when (item) {
            is FavoriteFeedItem -> {
                from(item)
            }

            is ReviewFeedItem -> {
                from(item)
            }

            is ReviewRepliedFeedItem -> {
                from(item)
            }

            else -> {
                throw IllegalArgumentException()
            }
        }
    }

    private fun from(item: ReviewFeedItem): Notification {
        // An update uses a title with no arguments, while a first review puts the reviewer's
        // username into the title.
        val title = if (item.update) {
            resources.getString(R.string.notification_title_reviewed_update)
        } else {
            resources.getString(R.string.notification_title_reviewed, item.user.username)
        }

        // The rating picks the icon. Above 3 is great, exactly 3 is neutral and anything lower is
        // bad, so 4 gives the great-review icon and 2 the bad one.
        val iconRes = when {
            item.rating > 3 -> R.drawable.ic_notification_app_great_review
            item.rating == 3 -> R.drawable.ic_notification_app_neutral_review
            else -> R.drawable.ic_notification_app_bad_review
        }

        val iconUri = DrawableUriLoader.Builder(context)
                .drawable(iconRes)
                .build()

        // The group key joins a fixed prefix with the review's name(), so notifications about the
        // same review share a group. URI.create throws if the image factory returns a malformed
        // string.
        return Notification.builder().appVisibility(Notification.VISIBLE).systemVisibility(Notification.VISIBLE)
                .created(item.`when`)
                .title(title)
                .content(resources.getString(R.string.notification_content_reviewed, item.title, item.description))
                .icon(iconUri)
                .rating(item.rating.toFloat())
                .image(URI.create(imageFactory[item.user.key]))
                .uri(DeepLinkFactory.reviews(null, item.review).build(DeepLinkFactory.Builder.Scheme.APP))
                .group("feed.reviewed." + item.review.name())
                .build()
    }

    /**
     * A favorite links to the favoriting user's profile and is grouped by the favorited annonce's
     * name().
     */
    private fun from(item: FavoriteFeedItem): Notification {
        val iconUri = DrawableUriLoader.Builder(context)
                .drawable(R.drawable.ic_notification_app_likes)
                .build()

        return Notification.builder().appVisibility(Notification.VISIBLE).systemVisibility(Notification.VISIBLE)
                .created(item.`when`)
                .title(resources.getString(R.string.notification_title_favorited, item.user.username))
                .content(item.title)
                .icon(iconUri)
                .image(URI.create(imageFactory[item.user.key]))
                .uri(DeepLinkFactory.user(item.user.key).build(DeepLinkFactory.Builder.Scheme.APP))
                .group("feed.favorited." + item.annonce.name())
                .build()
    }

    /**
     * Unlike the review case, the reviews deep link here gets the replying user's key instead of
     * null, and the reply text becomes the content.
     */
    private fun from(item: ReviewRepliedFeedItem): Notification {
        val iconUri = DrawableUriLoader.Builder(context)
                .drawable(R.drawable.ic_notification_app_review_replied)
                .build()

        return Notification.builder().appVisibility(Notification.VISIBLE).systemVisibility(Notification.VISIBLE)
                .created(item.`when`)
                .title(resources.getString(R.string.notification_title_review_replied, item.user.username))
                .content(item.text)
                .icon(iconUri)
                .image(URI.create(imageFactory[item.user.key]))
                .uri(DeepLinkFactory.reviews(item.user.key, item.review).build(DeepLinkFactory.Builder.Scheme.APP))
                .group("feed.review.replied." + item.review.name())
                .build()
    }
}
