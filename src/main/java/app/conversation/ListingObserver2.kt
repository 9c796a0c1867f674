/*
 * Passes each listing the observed data emits to the activity's bindListing, so the screen shows
 * that listing.
 */
package app.conversation

import androidx.lifecycle.Observer
import lanviria.conversation.view.ConversationActivity

internal class ListingObserver2(private val activity: ConversationActivity) : Observer<lanviria.database.room.models.SimpleListing> {
    override fun onChanged(listing: lanviria.database.room.models.SimpleListing) {
        ConversationActivity.bindListing(activity, listing)
    }
}
