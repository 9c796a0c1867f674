/*
 * Observer that hands each emitted listing to ConversationActivity's static bindListing, so the
 * screen shows that listing.
 */
package app.conversation

import androidx.lifecycle.Observer

import lanviria.conversation.view.ConversationActivity
import lanviria.database.room.models.SimpleListing

class ListingObserver<T>(
    private val activity: ConversationActivity
) : Observer<SimpleListing> {
    override fun onChanged(listing: SimpleListing) {
        ConversationActivity.bindListing(activity, listing)
    }
}
