/*
 * Shows a listing in the in-delivery state. getListingFlow narrows the view model's listing state
 * stream to InDeliveryItemSelected, which is the same type render takes. setupViews creates the
 * section bindings, onContentReady wires the toolbar and back navigation, and render fills every
 * view from one state and attaches the click listeners.
 */
package lanviria.listing.detail.view

import android.view.View
import com.mypopsy.android.R
import currency.CurrencyFormatter.formatPrice
import app.ui.binding.ListingDetailBinding
import databinding.FragmentListingDetailInDeliveryBinding
import app.ui.binding.RecyclerSectionBinding
import detail.support.InDeliveryChatClickListener
import detail.support.InDeliveryScrollRunnable
import detail.support.InDeliveryReportClickListener
import detail.support.InDeliveryShareClickListener
import detail.support.TrackDeliveryListener
import lanviria.extensions.getTintedThemeDrawable
import app.extensions.finishFragmentActivity
import app.extensions.setStartDrawables
import app.extensions.viewBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import app.listing2.ListingState
import app.view.util.addTransitionListener
import app.listing.map.bindUserHeader

class InDeliveryListingDetailFragment :
    ListingDetailFragment<ListingState.InDeliveryItemSelected>(R.layout.fragment_listing_detail_in_delivery) {
    val binding: FragmentListingDetailInDeliveryBinding by viewBinding(FragmentListingDetailInDeliveryBinding::bind)

    override fun setupViews() {
        // render passes mapBinding to showMapPreview, so these assignments must already have
        // happened when render runs.
        similarItemsBinding = RecyclerSectionBinding.bindSimilarItems(binding.root)
        moreListingsBinding = RecyclerSectionBinding.bindMoreListings(binding.root)
        mapBinding = ListingDetailBinding.bindMapSection(binding.root)
    }

    override fun onContentReady() {
        // Each progress value the motion layout reports is passed to updateToolbarTitle together
        // with the toolbar title view.
        binding.motionLayout.addTransitionListener { progress ->
            updateToolbarTitle(progress, binding.txtToolbarTitle)
        }
        binding.btnBack.setOnClickListener {
            finishFragmentActivity()
        }
    }

    override fun render(viewState: ListingState.InDeliveryItemSelected) {
        val item = viewState.item
        binding.txtListingTitle.text = item.title
        binding.txtPrice.text = formatPrice(item.price)
        bindUserHeader(binding.viewUser, item.ownerKey, item.ownerName, item.ownerImage.url)
        binding.recyclerTags.setupTags(item.displayTags)
        bindCategoryButton(item.category, binding.btnCategory)
        showMapPreview(item.positionText, item.position, mapBinding)
        setupImagePager(binding.imgListing, binding.tabLayoutPageIndicator, item.images, true)
        val btnChat = binding.btnChat
        // The owner's user name comes from viewModel.requireListing(), not from item, so the view
        // model must hold a listing whenever render runs.
        btnChat.text = getString(R.string.action_contact_user, viewModel.requireListing().owner.userName)
        btnChat.setOnClickListener(InDeliveryChatClickListener(this))
        binding.btnShare.setOnClickListener(InDeliveryShareClickListener(this))
        val txtStateLabel = binding.txtStateLabel
        // The label is made visible here and shows the item's delivery status beside a package
        // icon tinted with the colorAccent attribute.
        txtStateLabel.visibility = View.VISIBLE
        txtStateLabel.text = item.deliveryStatus
        val context = requireContext()
        txtStateLabel.setStartDrawables(
            getTintedThemeDrawable(context, R.drawable.ic_package_16dp, com.stripe.android.R.attr.colorAccent)
        )
        // The support and tracking listeners receive the item from this state, so their clicks act
        // on the listing as it was rendered.
        binding.btnSupport.setOnClickListener(InDeliveryReportClickListener(this, item))
        binding.btnTrackDelivery.setOnClickListener(TrackDeliveryListener(this, item))
        // Posting queues the scroll until after the current layout pass; when there is no view,
        // the call does nothing.
        view?.post(InDeliveryScrollRunnable(this, this))
    }

    override fun getListingFlow(): Flow<ListingState.InDeliveryItemSelected> {
        // filterIsInstance drops every other ListingState, so only in-delivery states reach this
        // fragment.
        return viewModel.listingStateFlow.filterIsInstance<ListingState.InDeliveryItemSelected>()
    }

    companion object
}
