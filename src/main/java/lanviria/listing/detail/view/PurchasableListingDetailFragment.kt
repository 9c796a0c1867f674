/*
 * Renders the purchasable detail screen for listings in the OwnerItemOpened state. setupViews
 * binds the section bindings against the inflated root. onContentReady hooks the toolbar title to
 * the motion layout and wires the back button. render fills text, owner header, tags, category,
 * map preview and image pager from each emitted state. Every button gets a listener object that
 * holds this fragment, and getListingFlow narrows the view model's state stream to this single
 * state type.
 */
package lanviria.listing.detail.view

import androidx.core.view.isVisible
import com.mypopsy.android.R
import currency.CurrencyFormatter
import databinding.ViewDeliveriesBinding
import databinding.FragmentListingDetailPurchasableBinding
import app.ui.binding.ListingDetailBinding
import app.ui.binding.RecyclerSectionBinding
import detail.support.BuyerProtectionClickListener
import detail.support.CreateDeliveryClickListener
import detail.support.ListingOptionsClickListener
import detail.support.PurchasableReportClickListener
import detail.support.PurchasableChatClickListener
import detail.support.ScrollToButtonsRunnable
import detail.support.PurchasableShareClickListener
import app.extensions.finishFragmentActivity
import app.extensions.viewBinding
import app.listing.map.bindUserHeader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import app.listing2.ListingState
import app.view.util.addTransitionListener

class PurchasableListingDetailFragment : ListingDetailFragment<ListingState.OwnerItemOpened>(R.layout.fragment_listing_detail_purchasable) {

    companion object

    val binding: FragmentListingDetailPurchasableBinding by viewBinding(FragmentListingDetailPurchasableBinding::bind)

    lateinit var viewDeliveriesBinding: ViewDeliveriesBinding

    /**
     * Must run before render, which reads mapBinding and viewDeliveriesBinding.
     * viewDeliveriesBinding is lateinit and throws if it is read before this assignment.
     */
    override fun setupViews() {
        similarItemsBinding = RecyclerSectionBinding.bindSimilarItems(binding.root)
        moreListingsBinding = RecyclerSectionBinding.bindMoreListings(binding.root)
        mapBinding = ListingDetailBinding.bindMapSection(binding.root)
        viewDeliveriesBinding = ViewDeliveriesBinding.bind(binding.root)
        infoBinding = binding.viewUser
    }

    override fun onContentReady() {
        // The toolbar title is recomputed on every progress change of the motion layout
        // transition.
        binding.motionLayout.addTransitionListener { progress ->
            updateToolbarTitle(progress = progress, titleView = binding.txtToolbarTitle)
        }
        binding.btnBack.setOnClickListener {
            finishFragmentActivity()
        }
    }

    override fun render(viewState: ListingState.OwnerItemOpened) {
        val listing = viewState.item
        binding.apply {
            txtListingTitle.text = listing.title
            txtPrice.text = CurrencyFormatter.formatPrice(listing.price)

            // The description view is only ever made visible here. A null or empty description
            // leaves its visibility and text as they were.
            if (!listing.description.isNullOrEmpty()) {
                txtDescription.isVisible = true
                txtDescription.text = listing.description
            }

            bindUserHeader(viewUser, listing.ownerKey, listing.ownerName, listing.ownerImage.url)

            recyclerTags.setupTags(listing.displayTags)
            bindCategoryButton(listing.category, btnCategory)

            showMapPreview(listing.positionText, listing.position, mapBinding)
            setupImagePager(imgListing, tabLayoutPageIndicator, listing.images)

            // The owner's user name comes from the view model's current listing through
            // requireListing, not from viewState.
            btnChat.text = getString(R.string.action_contact_user, viewModel.requireListing().owner.userName)
            btnChat.setOnClickListener(PurchasableChatClickListener(this@PurchasableListingDetailFragment))
            btnSupport.setOnClickListener(PurchasableReportClickListener(this@PurchasableListingDetailFragment, listing))
            btnShare.setOnClickListener(PurchasableShareClickListener(this@PurchasableListingDetailFragment))
            btnOverflow.setOnClickListener(ListingOptionsClickListener(this@PurchasableListingDetailFragment, listing))
        }

        // These two listeners are set outside the apply block, so this refers to the fragment
        // directly rather than through a qualified this.
        viewDeliveriesBinding.viewDelivery1.constraintRoot.setOnClickListener(BuyerProtectionClickListener(this))
        binding.btnBuyNow.setOnClickListener(CreateDeliveryClickListener(this))

        // Posting delays the scroll until the current layout pass has finished. If the view is
        // already gone, view is null and nothing is posted.
        view?.post(ScrollToButtonsRunnable(this, this))
    }

    /**
     * States of any other type, such as Empty, are dropped, so render only ever receives
     * OwnerItemOpened values.
     */
    override fun getListingFlow(): Flow<ListingState.OwnerItemOpened> {
        return viewModel.listingStateFlow.filterIsInstance<ListingState.OwnerItemOpened>()
    }
}
