/*
 * Feeds a paged list of the user's listings to a RecyclerView, choosing one of seven row layouts
 * from each item's state flags. getItemViewType turns the flags into a numeric type,
 * onCreateViewHolder builds the matching holder with the click callbacks that row needs, and
 * onBindViewHolder hands the holder the item, the image loader and its selection state. Stable ids
 * come from hashing listingKey or id. Selection, by contrast, is looked up by the id string in a
 * tracker that stays absent until setSelectionTracker is called.
 */
package app.listings.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.selection.SelectionTracker
import androidx.viewbinding.ViewBindings
import app.cart.ui.UserListingDiffCallback
import app.listing.ui.ActionViewHolder
import app.listing.ui.DeliveryViewHolder
import app.listing.ui.ErrorViewHolder
import app.listing.ui.ExpirableListingViewHolder
import app.listing.ui.ItemViewHolder
import app.listing.ui.ListingViewHolder
import app.listing.ui.RejectedViewHolder
import app.listing.ui.ShimmerViewHolder
import app.ui.binding.ActionItemBinding
import app.ui.binding.ItemListingDeliveryBinding
import app.ui.binding.ExpirableItemBinding
import app.ui.binding.ListingBinding
import chat.ui.SelectionAware
import com.bumptech.glide.RequestManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.mypopsy.android.R
import user.listing.model.UserListingItem

/**
 * Each callback receives the bound item, but each one reaches only some row types; for example,
 * onTrackClick goes only to the default row, as its shareCallback.
 */
class ListingsAdapter(
    private val inflater: LayoutInflater,
    private val imageLoader: RequestManager,
    private val onItemClick: (UserListingItem) -> Unit,
    private val onEditClick: (UserListingItem) -> Unit,
    private val onRepublishClick: (UserListingItem) -> Unit,
    private val onDeleteClick: (UserListingItem) -> Unit,
    private val onTrackClick: (UserListingItem) -> Unit,
    private val onConfirmClick: (UserListingItem) -> Unit,
    private val onTrackDeliveryClick: (UserListingItem) -> Unit,
    private val onTryAgainClick: (UserListingItem) -> Unit
) : PagedListAdapter<UserListingItem, ListingViewHolder>(UserListingDiffCallback()), SelectionAware {

    init {
        // Stable ids let RecyclerView keep track of rows by identity across list updates, so
        // getItemId has to return the same value for the same item every time.
        setHasStableIds(true)
    }

    /**
     * Stays null until setSelectionTracker runs; while it is null, every row binds as unselected.
     */
    private var selectionTracker: SelectionTracker<String>? = null

    /**
     * Only stores the tracker and does not rebind anything, so rows already on screen show the new
     * selection state only when they are next bound.
     */
    override fun setSelectionTracker(selectionTracker: SelectionTracker<String>) {
        this.selectionTracker = selectionTracker
    }

    /**
     * Prefers the hash of listingKey and falls back to the hash of id; for example, listingKey
     * "abc" gives 96354L. A null item, such as a page placeholder, gets -1, which is the value of
     * RecyclerView.NO_ID.
     */
    override fun getItemId(position: Int): Long = getItem(position)?.run {
        listingKey?.hashCode()?.toLong() ?: id.hashCode().toLong()
    } ?: -1

    // 1 default, 2 expired, 3 errored, 4 sold, 5 loading, 6 delivery, 7 rejected
    override fun getItemViewType(position: Int): Int =
        checkNotNull(getItem(position)) { "therefore there wont be null positions" }.run {
            // A null item makes checkNotNull throw IllegalStateException. The first matching flag
            // wins, so the order of the branches settles conflicts: an item that is both syncing
            // and expired gets the loading row (5), and one that is both expired and sold gets the
            // expired row (2).
            when {
                isSyncing -> 5
                isErrored -> 3
                hasRejection -> 7
                isExpired -> 2
                isSold -> 4
                isDeliveryActive -> 6
                else -> 1
            }
        }

    override fun onBindViewHolder(
        holder: ListingViewHolder,
        position: Int
    ) {
        // A null item binds nothing, so the holder keeps whatever it showed before. Selection is
        // checked with item.id as a string, not with the listingKey used by getItemId, so a row
        // appears selected only if the tracker's keys are those id strings.
        getItem(position)?.let { item ->
            holder.bind(
                item,
                imageLoader,
                selectionTracker?.isSelected(item.id.toString()) == true
            )
        }
    }

    /**
     * Every branch inflates with attachToRoot false because RecyclerView attaches the row itself.
     * The hand-built branches look up each child by id and throw NullPointerException naming the
     * missing id resource. They also cast the root to LinearLayout, which throws
     * ClassCastException if the layout's root is a different view. Any unknown viewType ends in
     * IllegalStateException through error.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ListingViewHolder = when (viewType) {
        // Default row: the generated binding inflates the owner layout, and the track callback is
        // passed in as the share action.
        1 -> ActionViewHolder(
            binding = ListingBinding.inflateListingOwner(inflater, parent, false),
            clickCallback = onItemClick,
            editCallback = onEditClick,
            shareCallback = onTrackClick
        )
        // Expired row: only the item-click and republish callbacks are wired, and btn_republish is
        // the binding's button.
        2 -> {
            val view = inflater.inflate(R.layout.item_listing_deactivated, parent, false)
            val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_republish)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_republish))
            val image = ViewBindings.findChildViewById<ImageView>(view, R.id.img_listing)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.img_listing))
            val expired = ViewBindings.findChildViewById<TextView>(view, R.id.txt_expired)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txt_expired))
            val price = ViewBindings.findChildViewById<TextView>(view, R.id.txt_price)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txt_price))
            val title = ViewBindings.findChildViewById<TextView>(view, R.id.txt_title)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txt_title))
            ExpirableListingViewHolder(
                binding = ExpirableItemBinding(view as LinearLayout, button, image, expired, price, title, 0),
                clickCallback = onItemClick,
                republishCallback = onRepublishClick
            )
        }
        // Errored row: it gets only the try-again callback, so the adapter gives it no item-click
        // handler.
        3 -> {
            val view = inflater.inflate(R.layout.item_listing_errored, parent, false)
            val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_try_again)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_try_again))
            val image = ViewBindings.findChildViewById<ImageView>(view, R.id.img_listing)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.img_listing))
            val expired = ViewBindings.findChildViewById<TextView>(view, R.id.txt_expired)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txt_expired))
            val title = ViewBindings.findChildViewById<TextView>(view, R.id.txt_title)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txt_title))
            ErrorViewHolder(
                binding = ActionItemBinding(view as LinearLayout, button, image, expired, title, 0),
                tryAgainCallback = onTryAgainClick
            )
        }
        // Sold row: it reuses the expired row's binding type, but its button is btn_delete and it
        // is paired with onDeleteClick.
        4 -> {
            val view = inflater.inflate(R.layout.item_listing_sold, parent, false)
            val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_delete)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_delete))
            val image = ViewBindings.findChildViewById<ImageView>(view, R.id.img_listing)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.img_listing))
            val expired = ViewBindings.findChildViewById<TextView>(view, R.id.txt_expired)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txt_expired))
            val price = ViewBindings.findChildViewById<TextView>(view, R.id.txt_price)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txt_price))
            val title = ViewBindings.findChildViewById<TextView>(view, R.id.txt_title)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txt_title))
            ItemViewHolder(
                binding = ExpirableItemBinding(view as LinearLayout, button, image, expired, price, title, 1),
                onItemClick = onItemClick,
                onDeleteClick = onDeleteClick
            )
        }
        // Loading row for syncing items: the adapter passes it no callbacks, even though its
        // layout contains btn_track and a shimmer container.
        5 -> {
            val view = inflater.inflate(R.layout.item_listing_loading, parent, false)
            val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_track)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_track))
            val shimmer = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.container_shrimmer)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.container_shrimmer))
            val image = ViewBindings.findChildViewById<ImageView>(view, R.id.img_listing)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.img_listing))
            val price = ViewBindings.findChildViewById<TextView>(view, R.id.txt_price)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txt_price))
            val title = ViewBindings.findChildViewById<TextView>(view, R.id.txt_title)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txt_title))
            ShimmerViewHolder(
                binding = ListingBinding(view as LinearLayout, button, shimmer, image, price, title)
            )
        }
        // Delivery row: both buttons go into the binding, together with the item-click, confirm
        // and track-delivery callbacks.
        6 -> {
            val view = inflater.inflate(R.layout.item_listing_delivery, parent, false)
            val confirm = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_confirm)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_confirm))
            val track = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_track)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_track))
            val image = ViewBindings.findChildViewById<ImageView>(view, R.id.img_listing)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.img_listing))
            val deliveryState = ViewBindings.findChildViewById<TextView>(view, R.id.txt_delivery_state)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txt_delivery_state))
            val price = ViewBindings.findChildViewById<TextView>(view, R.id.txt_price)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txt_price))
            val title = ViewBindings.findChildViewById<TextView>(view, R.id.txt_title)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txt_title))
            DeliveryViewHolder(
                binding = ItemListingDeliveryBinding(view as LinearLayout, confirm, track, image, deliveryState, price, title),
                clickCallback = onItemClick,
                confirmDeliveryCallback = onConfirmClick,
                trackDeliveryCallBack = onTrackDeliveryClick
            )
        }
        // Rejected row: it shares ActionItemBinding with the errored row, but its button is
        // btn_edit and it receives onEditClick and onItemClick.
        7 -> {
            val view = inflater.inflate(R.layout.item_listing_rejected, parent, false)
            val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_edit)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_edit))
            val image = ViewBindings.findChildViewById<ImageView>(view, R.id.img_listing)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.img_listing))
            val expired = ViewBindings.findChildViewById<TextView>(view, R.id.txt_expired)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txt_expired))
            val title = ViewBindings.findChildViewById<TextView>(view, R.id.txt_title)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txt_title))
            RejectedViewHolder(
                binding = ActionItemBinding(view as LinearLayout, button, image, expired, title, 1),
                editCallback = onEditClick,
                clickCallback = onItemClick
            )
        }
        else -> error("Unknown type $viewType")
    }
}
