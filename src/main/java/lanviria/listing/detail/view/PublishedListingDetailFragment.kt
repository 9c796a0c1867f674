/*
 * Fills the published-listing detail layout from the owner-selected listing state. setupViews
 * gives the base ListingDetailFragment its section bindings, and onContentReady wires the toolbar
 * title and back button. render sets text, tags, category, map, image pager and action buttons
 * from one state. It sets new click listeners built from that state's item on every call.
 * getListingFlow keeps only OwnerItemSelected states from the view model's flow.
 */
package lanviria.listing.detail.view

import android.view.View
import com.mypopsy.android.R
import currency.CurrencyFormatter
import detail.support.PublishedChatClickListener
import detail.support.FavoriteClickListener
import detail.support.PopupClickListener
import detail.support.PublishedShareClickListener
import detail.support.ScrollPaddingUpdater
import app.extensions.finishFragmentActivity
import app.extensions.viewBinding
import app.listing.map.bindUserHeader
import app.listing2.ListingState
import lanviria.databinding.FragmentListingDetailPublishedBinding
import app.ui.binding.ListingDetailBinding
import app.ui.binding.RecyclerSectionBinding
import app.view.util.addTransitionListener
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

class PublishedListingDetailFragment : ListingDetailFragment<ListingState.OwnerItemSelected>(
    layout = R.layout.fragment_listing_detail_published
) {
    /**
     * Created through the viewBinding delegate, which binds the fragment's layout.
     */
    val binding by viewBinding(FragmentListingDetailPublishedBinding::bind)

    /**
     * These inherited fields are all bound from the same root, and render later passes mapBinding
     * to showMapPreview.
     */
    override fun setupViews() {
        similarItemsBinding = RecyclerSectionBinding.bindSimilarItems(binding.root)
        moreListingsBinding = RecyclerSectionBinding.bindMoreListings(binding.root)
        mapBinding = ListingDetailBinding.bindMapSection(binding.root)
        infoBinding = binding.viewUser
    }

    override fun onContentReady() {
        // The listener gets the id of the state the transition ends in, so the toolbar title
        // follows the motion state.
        binding.motionLayout.addTransitionListener { endId ->
            updateToolbarTitle(endId, binding.txtToolbarTitle)
        }

        binding.btnBack.setOnClickListener {
            finishFragmentActivity()
        }
    }

    override fun render(state: ListingState.OwnerItemSelected) {
        val item = state.item

        binding.txtListingTitle.text = item.title
        binding.txtPrice.text = CurrencyFormatter.formatPrice(item.price)

        // A null or empty description leaves the view's visibility unchanged.
        if (!item.description.isNullOrEmpty()) {
            binding.txtDescription.visibility = View.VISIBLE
            binding.txtDescription.text = item.description
        }

        bindUserHeader(
            binding.viewUser,
            item.ownerKey,
            item.ownerName,
            item.ownerImage.url
        )

        binding.recyclerTags.setupTags(item.displayTags)

        val category = item.category
        bindCategoryButton(
            category,
            binding.btnCategory,
        )
        showMapPreview(item.positionText, item.position, mapBinding)

        setupImagePager(
            binding.imgListing,
            binding.tabLayoutPageIndicator,
            item.images
        )

        // favorite button
        binding.btnFavorite.apply {
            isSelected = item.isFavorite
            visibility = View.VISIBLE
            setOnClickListener(FavoriteClickListener(this@PublishedListingDetailFragment, item))
        }

        binding.btnChat.apply {
            visibility = View.VISIBLE
            // The label takes the owner name from viewModel.requireListing() rather than from
            // item.ownerName.
            text = getString(R.string.action_contact_user, viewModel.requireListing().owner.userName)
            setOnClickListener(PublishedChatClickListener(this@PublishedListingDetailFragment))
        }

        // The post defers the padding update to the view's message queue, so it runs after render
        // returns; with no view, it is skipped.
        view?.post(ScrollPaddingUpdater(this, this))

        binding.btnOverflow.apply {
            visibility = View.VISIBLE
            setOnClickListener(
                PopupClickListener(this@PublishedListingDetailFragment, item)
            )
        }

        binding.btnShare.apply {
            visibility = View.VISIBLE
            setOnClickListener(PublishedShareClickListener(this@PublishedListingDetailFragment))
        }
    }

    /**
     * The type argument is inferred from the return type, so every state that is not
     * OwnerItemSelected is dropped.
     */
    override fun getListingFlow(): Flow<ListingState.OwnerItemSelected> =
        viewModel.listingStateFlow
            .filterIsInstance()

    companion object
}
