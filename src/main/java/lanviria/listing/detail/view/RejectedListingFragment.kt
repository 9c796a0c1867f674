/*
 * Shows the screen for a rejected listing: inflates the layout, then wires the toolbar navigation
 * and the know-more, edit and contact buttons to listener objects that each receive this fragment.
 * The listing key is read lazily from the arguments when first accessed, so a missing key fails at
 * that read, not at creation.
 */
package lanviria.listing.detail.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseFragment
import com.mypopsy.android.R
import lanviria.databinding.FragmentRejectedListingBinding
import detail.support.OpenHelpArticleListener
import detail.support.RejectedEditListener
import detail.support.RejectedListingBackListener
import detail.support.RejectedReportListener
import app.extensions.viewBinding

class RejectedListingFragment : BaseFragment() {
    companion object

    val binding: FragmentRejectedListingBinding by viewBinding(FragmentRejectedListingBinding::bind)

    // Required string argument; fails when it is missing or not a string
    val listingKey: Lazy<String> = lazy {
        requireNotNull(arguments?.get("extra_listing_key") as? String) { "extra_listing_key" }
    }

    /**
     * attachToRoot is false because the fragment host adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_rejected_listing, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener(RejectedListingBackListener(this))

        binding.btnKnowMore.setOnClickListener(OpenHelpArticleListener(this))
        binding.btnEdit.setOnClickListener(RejectedEditListener(this))
        binding.btnContact.setOnClickListener(RejectedReportListener(this))
    }
}
