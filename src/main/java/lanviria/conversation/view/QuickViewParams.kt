package lanviria.conversation.view

import android.content.Context
import android.content.Intent
import lanviria.listing.detail.view.ListingDetailActivity

/**
 * Opens the listing a conversation is about, over the conversation.
 */
class QuickViewParams(private val listingKey: String) {

    fun quickViewIntent(context: Context): Intent =
        Intent(context, ListingDetailActivity::class.java).putExtra("extra_listing_key", listingKey)
}
