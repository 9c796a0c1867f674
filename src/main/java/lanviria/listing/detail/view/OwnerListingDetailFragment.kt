/*
 * Shows the owner's view of a listing detail screen and wires up the actions only an owner can
 * take. The flow from getListingFlow keeps only the owner-selected state from the shared view
 * model, and render rebinds every view from that item. It also attaches new listener objects that
 * capture the current item. setupViews assigns mapBinding, which render later passes to the map
 * preview. The companion functions take the fragment as a parameter and handle editing,
 * republishing, unpublishing and a dialog of delete, unpublish and mark-as-sold actions.
 */
package lanviria.listing.detail.view

import android.view.View
import androidx.core.view.isVisible
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mypopsy.android.R
import currency.CurrencyFormatter
import app.ui.binding.ListingDetailBinding
import databinding.OwnerListingDetailBinding
import detail.support.OwnerAddDescriptionClickListener
import detail.support.OwnerDeleteListener
import detail.support.OwnerDetailClickListener
import detail.support.UnpublishAction
import detail.support.MarkAsSoldAction
import detail.support.OwnerMenuListener
import detail.support.DeleteAndFinishAction
import detail.support.OwnerRepublishListener
import detail.support.OwnerScrollRunnable
import app.extensions.finishFragmentActivity
import app.extensions.setStartDrawables
import app.extensions.viewBinding
import kotlinx.coroutines.flow.mapNotNull
import app.view.util.addTransitionListener
import app.listing.map.ActionClickListener
import app.listing.map.ConfirmClickListener
import app.listing.map.ListingStatusClickListener
import app.listing.map.NoOpAction
import app.listing.map.bindUserHeader
import owner.getExtraActionRes
import owner.getUnpublishLabelRes
import lanviria.listing.data.model.UserListing
import lanviria.listing.edit.view.EditListingActivity
import lanviria.extensions.getColor
import lanviria.extensions.getDrawable
import app.listing2.ListingState

class OwnerListingDetailFragment : ListingDetailFragment<ListingState.OwnerListingSelected>(R.layout.fragment_listing_detail_owner) {

    /**
     * Companion functions reach views through this binding, so they depend on the fragment's view
     * existing.
     */
    val binding by viewBinding(OwnerListingDetailBinding::bind)

    override fun setupViews() {
        // The map section is bound from the root view, and render later hands it to
        // showMapPreview.
        mapBinding = ListingDetailBinding.bindMapSection(binding.root)
        infoBinding = binding.viewUser
    }

    override fun onContentReady() {
        // The toolbar title follows the motion layout's transition progress.
        binding.motionLayout.addTransitionListener { progress ->
            updateToolbarTitle(progress, binding.txtToolbarTitle)
        }

        binding.btnBack.setOnClickListener {
            finishFragmentActivity()
        }

        binding.btnShare.apply {
            visibility = View.VISIBLE
            setOnClickListener { shareListing() }
        }

        // The scroll runnable is posted to run later on the view's queue, and nothing is posted if
        // there is no view.
        view?.post(OwnerScrollRunnable(this, this))
    }

    override fun render(viewState: ListingState.OwnerListingSelected) {
        val state = viewState.item

        // TextViews
        binding.txtListingTitle.text = state.title
        binding.txtPrice.text = CurrencyFormatter.formatPrice(state.price)
        bindUserHeader(binding.viewUser, state.ownerKey, state.ownerName, state.ownerImage.url)

        // Only a null description counts as missing. For example, a null description hides the
        // text and shows the hint and the add button.
        val hasDescription = state.description != null
        binding.txtDescription.isVisible = hasDescription
        binding.txtDescriptionHint.isVisible = !hasDescription
        binding.btnAddDescription.apply {
            isVisible = !hasDescription
            // A new listener is created on each render, so a click acts on the item from the
            // latest state.
            setOnClickListener(OwnerAddDescriptionClickListener(this@OwnerListingDetailFragment, state))
        }
        binding.txtDescription.text = state.description

        // Categories
        binding.recyclerTags.setupTags(state.displayTags)

        val category = state.category
        bindCategoryButton(category, binding.btnCategory)

        // Maps
        showMapPreview(state.positionText, state.position, mapBinding)

        // Photos
        setupImagePager(binding.imgListing, binding.tabLayoutPageIndicator, state.images, !state.isPublished)

        // State label
        val showLabel = !state.isPublished || state.isSold
        // The label shows when the listing is unpublished or sold. The when branches are checked
        // in order, so an item that is sold and unpublished gets the sold text.
        binding.txtStateLabel.apply {
            isVisible = showLabel
            text = when {
                !state.isPublished && !state.isSold -> getString(R.string.txt_unpublished)
                state.isSold -> getString(R.string.txt_sold)
                state.isExpired -> getString(R.string.txt_expired)
                else -> null
            }
            // Sold items get the deal icon and all others get the clock icon. mutate keeps the
            // pink tint from spreading to other users of the same drawable resource.
            val drawable = if (state.isSold) {
                getDrawable(requireContext(), R.drawable.ic_deal).mutate().apply { setTint(getColor(requireContext(), R.color.pink)) }
            } else {
                getDrawable(requireContext(), R.drawable.ic_clock).mutate().apply { setTint(getColor(requireContext(), R.color.pink)) }
            }
            setStartDrawables(drawable)
        }

        // Buttons
        binding.btnRepublish.apply {
            // Republish appears only when the listing is neither published nor sold.
            isVisible = !(state.isPublished || state.isSold)
            setOnClickListener(OwnerRepublishListener(this@OwnerListingDetailFragment, state))
        }

        binding.btnEdit.setOnClickListener(OwnerDetailClickListener(this, state))
        // Delete is offered directly on screen only for sold listings. The overflow dialog offers
        // delete in every case.
        binding.btnDelete.isVisible = state.isSold

        binding.btnDelete.setOnClickListener(OwnerDeleteListener(this, state))

        binding.btnOverflow.apply {
            isVisible = true
            setOnClickListener(OwnerMenuListener(this@OwnerListingDetailFragment, state))
        }
    }

    /**
     * The cast yields null for any other state type, and mapNotNull drops those values, so render
     * only receives owner states.
     */
    override fun getListingFlow() = viewModel.listingStateFlow.mapNotNull {
        (it as? ListingState.OwnerListingSelected?)
    }

    companion object {

        /**
         * Opens the editor for the listing.
         */
        fun openEditListing(fragment: OwnerListingDetailFragment, key: String?) {
            // The editor opens with a null second argument and the listing's remote key. A key
            // that is null is passed through as is.
            EditListingActivity.start(fragment.requireContext(), null, remoteKey = key)
            fragment.viewModel.analytics.trackEditListing()
        }

        /**
         * Re-publishes the listing and hides the state label.
         */
        fun republishListing(fragment: OwnerListingDetailFragment) {
            fragment.viewModel.publish()
            // The label is hidden right away instead of waiting for the next render, which will
            // recompute its visibility.
            fragment.binding.txtStateLabel.isVisible = false
        }

        /**
         * Un-publishes the listing and hides the state label.
         */
        fun unpublishListing(fragment: OwnerListingDetailFragment) {
            fragment.viewModel.unpublish()
            fragment.binding.txtStateLabel.isVisible = false
        }

        /**
         * Shows a dialog with extra actions for the owner.
         */
        fun showOwnerActionsDialog(fragment: OwnerListingDetailFragment) {
            // This cast throws if the current listing is not a UserListing.
            val listing = fragment.viewModel.requireListing() as UserListing

            val onDelete = DeleteAndFinishAction(fragment)
            val onUnPublish = UnpublishAction(fragment)
            val onMarkAsSold = MarkAsSoldAction(fragment)

            // Both button labels depend on the listing's status. The neutral mark-as-sold button
            // is added only when getExtraActionRes returns a resource.
            val extraAction = listing.status.getExtraActionRes()
            val negativeAction = listing.status.getUnpublishLabelRes()

            MaterialAlertDialogBuilder(fragment.requireContext(), R.style.ThemeOverlay_Lanviria_MaterialAlertDialog_RedButton)
                .setTitle(listing.title)
                .setMessage(R.string.dialog_message_confirmation_delete_annonce)
                .setPositiveButton(R.string.action_delete, ActionClickListener(onDelete))
                .setNegativeButton(negativeAction, ListingStatusClickListener(listing.status, onUnPublish, NoOpAction.NO_OP))
                .apply { extraAction?.let { setNeutralButton(it, ConfirmClickListener(this, onMarkAsSold)) } }
                .show()
        }

    }
}
