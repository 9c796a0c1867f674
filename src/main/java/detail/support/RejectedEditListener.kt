/*
 * Starts the listing editor with the rejected listing's key as remote key, then finishes the
 * hosting activity, so backing out of the editor skips the rejected screen.
 */
package detail.support

import android.view.View
import app.extensions.finishFragmentActivity
import lanviria.listing.detail.view.RejectedListingFragment
import lanviria.listing.edit.view.EditListingActivity

internal class RejectedEditListener(
    private val fragment: RejectedListingFragment
) : View.OnClickListener {
    override fun onClick(view: View) = fragment.requireContext().run {
        EditListingActivity.start(
            this,
            null,
            remoteKey = fragment.listingKey.value
        )
        fragment.finishFragmentActivity()
    }
}
