/*
 * Tells DiffUtil, for the item class that type selects, whether two entries are the same item and
 * whether their contents match.
 */
package app.notifications

import androidx.recyclerview.widget.DiffUtil
import app.settings.NotificationItem
import places.Prediction
import search.SearchResultItem
import favorite.data.FavoriteItem

/**
 * [type] selects the compared item class: 0 notifications, 1 favorites,
 * 2 place predictions, anything else search results.
 */
class ItemDiffCallback<T : Any>(private val type: Int) : DiffUtil.ItemCallback<T>() {

    /**
     * Identity is compared by key, listingKey or placeId, and a type that does not match the real
     * item class throws ClassCastException.
     */
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return when (type) {
            0 -> (oldItem as NotificationItem).key == (newItem as NotificationItem).key
            1 -> (oldItem as FavoriteItem).listingKey == (newItem as FavoriteItem).listingKey
            2 -> (oldItem as Prediction).placeId == (newItem as Prediction).placeId
            else -> (oldItem as SearchResultItem).key == (newItem as SearchResultItem).key
        }
    }

    /**
     * Contents use each class's equals, so a notification with the same key but a new message
     * counts as the same item with changed contents, and its row is rebound rather than replaced.
     */
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return when (type) {
            0 -> (oldItem as NotificationItem) == (newItem as NotificationItem)
            1 -> (oldItem as FavoriteItem) == (newItem as FavoriteItem)
            2 -> (oldItem as Prediction) == (newItem as Prediction)
            else -> (oldItem as SearchResultItem) == (newItem as SearchResultItem)
        }
    }
}
