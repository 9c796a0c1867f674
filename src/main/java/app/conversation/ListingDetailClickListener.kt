/*
 * Opens the listing detail screen for the conversation's listing on click, passing the name of the
 * listing's id as the key extra.
 */
package app.conversation

import android.content.Intent
import android.view.View
import lanviria.conversation.view.ConversationActivity
import lanviria.database.room.models.SimpleListing
import lanviria.listing.detail.view.ListingDetailActivity

class ListingDetailClickListener(val activity: ConversationActivity,
                                 val listing: SimpleListing?) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.apply {
            // Requires a non-null listing at click time; a null one throws NullPointerException
            // here.
            val listingKey = listing!!.id.name()
            startActivity(Intent(this, ListingDetailActivity::class.java).apply {
                putExtra("extra_listing_key", listingKey)
            })
        }
    }
}
