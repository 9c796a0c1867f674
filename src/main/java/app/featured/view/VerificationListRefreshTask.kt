/*
 * Runnable that fills the detail fragment's verifications adapter with the device_verifications
 * string array, but only while the given fragment is still added.
 */
package app.featured.view

import androidx.fragment.app.Fragment
import com.mypopsy.android.R
import lanviria.listing.detail.featured.view.FeaturedListingDetailFragment

internal class VerificationListRefreshTask(
        private val fragment: Fragment,
        private val detailFragment: FeaturedListingDetailFragment) : Runnable {
    override fun run() {
        // When the fragment is detached, nothing is submitted.
        if (fragment.isAdded) {
            val verifications = detailFragment.resources.getStringArray(R.array.device_verifications).toList()
            detailFragment.verificationsAdapter.submitList(verifications)
        }
    }

}
