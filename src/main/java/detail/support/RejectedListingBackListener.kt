/*
 * Closes the rejected-listing screen by finishing the fragment's activity on any click on the
 * attached view.
 */
package detail.support

import android.view.View
import app.extensions.finishFragmentActivity
import lanviria.listing.detail.view.RejectedListingFragment

internal class RejectedListingBackListener(
    private val fragment: RejectedListingFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.finishFragmentActivity()
    }
}
