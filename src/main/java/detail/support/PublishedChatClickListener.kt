/*
 * Starts a conversation through the fragment whenever the bound view is clicked.
 */
package detail.support

import android.view.View
import lanviria.listing.detail.view.PublishedListingDetailFragment

class PublishedChatClickListener(
    private val fragment: PublishedListingDetailFragment,
) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.startConversation()
    }
}
