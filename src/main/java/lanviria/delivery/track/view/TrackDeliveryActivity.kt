/*
 * Shows the progress of one delivery, named by a key in the launching intent, as a row of status
 * titles plus listing and address details. onCreate builds the view-model factory from the app's
 * delivery component, inflates and binds the views, asks the view model to request and submit the
 * delivery, then observes its listing, status and close streams. Each status goes through
 * bindStatus, which shows a toast, decides whether cancelling is offered, activates titles through
 * highlightStatus and starts or stops a shared pulse animator. DELIVERED, WAITING_PAYMENT and
 * every remaining status open a non-cancelable dialog whose callback finishes the activity; the
 * cancel result, close event and refresh trigger also finish it.
 */
package lanviria.delivery.track.view

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.mypopsy.android.R
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.collect
import base.BaseActivity
import ms.BindDeliveryFunction
import ms.CancelDeliveryClickListener
import ms.CloseClickListener
import ms.FinishOnChangeObserver
import ms.ListingDetailFromViewModelClickListener
import ms.PulseAnimatorUpdateListener
import ms.TrackDeliveryViewModel
import app.delivery.switchmaps.DeliveryStatusDialog
import app.delivery.switchmaps.setPlaying
import lanviria.app.LanviriaApp
import lanviria.conversation.view.ConversationActivity
import lanviria.delivery.confirm.cancel.view.CancelDeliveryActivity
import lanviria.delivery.data.remote.LegacyDeliveryStatus
import app.ui.binding.AddressFormBinding
import app.ui.binding.BoletoCardBinding
import app.ui.binding.ListingItemBinding
import app.ui.binding.TrackDeliveryBinding
import analytics.AnalyticsTracker
import lanviria.extensions.getColor
import lanviria.extensions.requireValue
import lanviria.extensions.showQuickToast
import delivery.data.DeliveryStatus

class TrackDeliveryActivity : BaseActivity() {

    /**
     * Resolved lazily on first access, which reads viewModelFactory, so the factory must be
     * assigned in onCreate before viewModel is first touched.
     */
    val viewModel: TrackDeliveryViewModel by viewModels { viewModelFactory }

    private lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var binding: TrackDeliveryBinding
    lateinit var listingInfoBinding: ListingItemBinding
    lateinit var deliveryInfoBinding: AddressFormBinding
    private lateinit var trackingInfoBinding: BoletoCardBinding

    lateinit var analytics: AnalyticsTracker

    /**
     * Holds the last title passed to highlightStatus, whether it was activated or deactivated.
     */
    var activeStatusView: View? = null

    /**
     * Lazy because resources can only be read once the activity is attached to its context.
     */
    val cornerRadius by lazy { resources.getDimensionPixelSize(R.dimen.radious_small) }

    /**
     * Animates a value from 1 to 0 and back to 1 over 1500 ms, repeating without end until
     * cancelled. It is shared by all status branches, so starting it again while it runs simply
     * restarts it.
     */
    private val pulseAnimator by lazy {
        ObjectAnimator.ofFloat(1f, 0f, 1f).apply {
            repeatCount = ObjectAnimator.INFINITE
            duration = 1500
            addUpdateListener(PulseAnimatorUpdateListener(this@TrackDeliveryActivity))
        }
    }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED. A true result means the delivery was cancelled, and the tracking
     * screen closes.
     */
    val cancelDeliveryLauncher = registerForActivityResult(CancelDeliveryActivity.CancelDeliveryContract()) { hasCancelled ->
        if (hasCancelled) finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sDeliveryComponent = LanviriaApp.instance.deliveryComponent().build()
        viewModelFactory = sDeliveryComponent.createViewModelFactory()
        analytics = LanviriaApp.instance.analytics
        // The binding is assigned inside run so that the later bind calls and listener setup can
        // use it, while root becomes the content view.
        setContentView(TrackDeliveryBinding.inflate(layoutInflater).run {
            binding = this
            root
        })
        // Both extra bindings are resolved against the same root, so their views must be part of
        // the track-delivery layout.
        listingInfoBinding = ListingItemBinding.bind(binding.root)
        deliveryInfoBinding = AddressFormBinding.bind(binding.root)
        trackingInfoBinding = binding.viewCardBoleto

        binding.viewLoading.toolbarLoading.setNavigationOnClickListener(CloseClickListener(this))
        listingInfoBinding.root.setOnClickListener(ListingDetailFromViewModelClickListener(this))

        // The two-argument overload that resolves theme attributes exists from API 23 (M); older
        // devices use the single-argument form.
        val defaultStatusColor =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                resources.getColorStateList(R.color.csl_track_delivery_textcolor, theme)
            } else {
                resources.getColorStateList(R.color.csl_track_delivery_textcolor)
            }

        // compoundDrawablesRelative always has four slots and first() is the start slot, so each
        // title must have a start drawable in the layout.
        binding.txtStatusPlacedTitle.apply { compoundDrawablesRelative.first().setTintList(defaultStatusColor) }
        binding.txtStatusConfirmedTitle.apply { compoundDrawablesRelative.first().setTintList(defaultStatusColor) }
        binding.txtStatusDeliveringTitle.apply { compoundDrawablesRelative.first().setTintList(defaultStatusColor) }
        binding.txtStatusDeliveredTitle.apply { compoundDrawablesRelative.first().setTintList(defaultStatusColor) }

        binding.btnCancelDelivery.setOnClickListener(CancelDeliveryClickListener(this))
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        // Launching without the extra throws IllegalStateException here; launch() in the companion
        // is the path that always supplies it.
        val deliveryKey = checkNotNull(intent.extras?.getString(EXTRA_DELIVERY_KEY))
        viewModel.apply {
            requestDelivery(deliveryKey)
            submitDelivery()
        }
        // The screen starts in the loading state, with the content hidden and the loading
        // container shown with its shimmer playing.
        setLoading(true)

        viewModel.listingLiveData.observe(this, Observer(BindDeliveryFunction(this)))
        viewModel.statusLiveData.observe(this, Observer(::bindStatus))
        viewModel.closeEvent.observe(this, FinishOnChangeObserver(this))
        // Nulls are dropped, so the first non-null value finishes the activity. launchWhenStarted
        // suspends collection while the activity is below STARTED.
        val refreshTrigger = viewModel.refreshTrigger.filterNotNull()
        lifecycleScope.launchWhenStarted {
            refreshTrigger.collect { finish() }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_track_order, menu)
        return true
    }

    override fun onDestroy() {
        pulseAnimator.cancel()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)
        when (item.itemId) {
            // When the listing has not loaded yet, nothing opens, but the item still counts as
            // handled.
            R.id.menu_conversation -> viewModel.listingLiveData.value?.let { delivery ->
                val otherParticipantId = if (viewModel.isLoggedUserListing()) {
                    delivery.buyerKey
                } else {
                    delivery.sellerKey
                }
                // The id joins the other participant's key and the listing key with a dash; a
                // seller with buyerKey "b1" on listing "l9" opens "b1-l9".
                val conversationId = "$otherParticipantId-${delivery.listingKey}"
                val intent = Intent(this, ConversationActivity::class.java)
                intent.putExtra("EXTRA_CONVERSATION_ID", conversationId)
                startActivity(intent)
            }
            // Unlike the terminal dialogs in bindStatus, this one can be dismissed and has no
            // callback, so the screen stays open.
            R.id.menu_help -> viewModel.listingLiveData.value?.let {
                DeliveryStatusDialog.showDeliveryStatusDialog(
                    context = this,
                    isSeller = viewModel.isLoggedUserListing(),
                    deliveryStatus = it.status,
                    price = it.listingPrice,
                    callback = null,
                    cancelable = true
                )
            }
            else -> return false
        }
        // Reached by both known items; any other id has already returned false.
        return true
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        finish()
        return true
    }

    fun bindStatus(status: DeliveryStatus) {
        // Every status except PROCESSING raises a toast, and any status without its own entry,
        // CANCELLED and UNKNOWN included, uses the cancelled title.
        if (status != DeliveryStatus.PROCESSING) {
            showQuickToast(
                when (status) {
                    DeliveryStatus.UNCONFIRMED -> R.string.title_delivery_status_unconfirmed
                    DeliveryStatus.DELIVERING -> R.string.title_delivery_status_delivering
                    DeliveryStatus.DELIVERED -> R.string.title_delivery_status_delivered
                    DeliveryStatus.WAITING_PAYMENT -> R.string.title_delivery_status_waiting_payment
                    DeliveryStatus.CONFIRMED,
                    DeliveryStatus.PROCESSING -> R.string.title_delivery_status_confirmed
                    else -> R.string.title_delivery_status_cancelled
                }
            )
        }

        // Cancelling is possible while unconfirmed, or once confirmed for the other party
        binding.btnCancelDelivery.isGone = when {
            // For example, a seller, for whom isLoggedUserListing() is true, at CONFIRMED gets
            // true and the button hides, while the buyer sees it.
            status == DeliveryStatus.UNCONFIRMED -> false
            status != DeliveryStatus.CONFIRMED -> true
            else -> viewModel.isLoggedUserListing()
        }

        // highlightStatus never clears other titles, so each branch sets every title it depends
        // on; titles left untouched keep their earlier state.
        when (status) {
            DeliveryStatus.UNCONFIRMED -> {
                highlightStatus(DeliveryStatus.UNCONFIRMED, active = true)
                pulseAnimator.start()
            }
            DeliveryStatus.CONFIRMED -> {
                // The delivering title is switched off first so it does not stay lit from an
                // earlier emission.
                highlightStatus(DeliveryStatus.DELIVERING, active = false)
                highlightStatus(DeliveryStatus.UNCONFIRMED, active = true)
                highlightStatus(DeliveryStatus.CONFIRMED, active = true)
                pulseAnimator.start()
            }
            DeliveryStatus.PROCESSING -> {
                highlightStatus(DeliveryStatus.UNCONFIRMED, active = true)
                highlightStatus(DeliveryStatus.CONFIRMED, active = true)
                // PROCESSING and CONFIRMED both map to the confirmed title, so this call sets the
                // same view as the line above.
                highlightStatus(DeliveryStatus.PROCESSING, active = true)
                highlightStatus(DeliveryStatus.DELIVERING, active = true)
                pulseAnimator.start()
            }
            DeliveryStatus.DELIVERING -> {
                highlightStatus(DeliveryStatus.UNCONFIRMED, active = true)
                highlightStatus(DeliveryStatus.CONFIRMED, active = true)
                highlightStatus(DeliveryStatus.PROCESSING, active = true)
                highlightStatus(DeliveryStatus.DELIVERING, active = true)
                pulseAnimator.start()
            }
            DeliveryStatus.DELIVERED -> {
                binding.txtStatusDeliveredTitle.setTextColor(
                    getColor(
                        this,
                        when (LegacyDeliveryStatus.delivered) {
                            LegacyDeliveryStatus.unconfirmed -> R.color.cornflower_lilac
                            LegacyDeliveryStatus.waiting_payment -> R.color.cornflower_lilac
                            LegacyDeliveryStatus.confirmed -> R.color.cornflower_lilac
                            LegacyDeliveryStatus.processing -> R.color.malibu
                            LegacyDeliveryStatus.delivering -> R.color.granny_smith_apple
                            LegacyDeliveryStatus.delivered -> R.color.fern
                            LegacyDeliveryStatus.failed -> R.color.cornflower_lilac
                            LegacyDeliveryStatus.cancelled -> R.color.cornflower_lilac
                        }
                    )
                )
                highlightStatus(DeliveryStatus.UNCONFIRMED, active = true)
                highlightStatus(DeliveryStatus.CONFIRMED, active = true)
                highlightStatus(DeliveryStatus.DELIVERING, active = true)
                highlightStatus(DeliveryStatus.PROCESSING, active = true)
                highlightStatus(DeliveryStatus.DELIVERED, active = true)
                // Delivered is final, so the pulse stops.
                pulseAnimator.cancel()

                // The dialog cannot be dismissed; its callback finishes the activity.
                DeliveryStatusDialog.showDeliveryStatusDialog(
                    context = this,
                    isSeller = viewModel.isLoggedUserListing(),
                    deliveryStatus = DeliveryStatus.DELIVERED,
                    price = viewModel.listingLiveData.requireValue().listingPrice,
                    callback = { finish() },
                    cancelable = false
                )
            }
            DeliveryStatus.WAITING_PAYMENT -> {
                // Every title is switched off, and activeStatusView ends on the delivered title.
                highlightStatus(DeliveryStatus.UNCONFIRMED, active = false)
                highlightStatus(DeliveryStatus.CONFIRMED, active = false)
                highlightStatus(DeliveryStatus.DELIVERING, active = false)
                highlightStatus(DeliveryStatus.PROCESSING, active = false)
                highlightStatus(DeliveryStatus.DELIVERED, active = false)
                pulseAnimator.cancel()
                DeliveryStatusDialog.showDeliveryStatusDialog(
                    context = this,
                    isSeller = viewModel.isLoggedUserListing(),
                    deliveryStatus = DeliveryStatus.WAITING_PAYMENT,
                    price = viewModel.listingLiveData.requireValue().listingPrice,
                    callback = { finish() },
                    cancelable = false
                )
            }
            else -> {
                // Any status without its own branch is shown to the user as CANCELLED in the
                // dialog, whatever its actual value.
                highlightStatus(DeliveryStatus.UNCONFIRMED, active = false)
                highlightStatus(DeliveryStatus.CONFIRMED, active = false)
                highlightStatus(DeliveryStatus.DELIVERING, active = false)
                highlightStatus(DeliveryStatus.PROCESSING, active = false)
                highlightStatus(DeliveryStatus.DELIVERED, active = false)
                pulseAnimator.cancel()
                DeliveryStatusDialog.showDeliveryStatusDialog(
                    context = this,
                    isSeller = viewModel.isLoggedUserListing(),
                    deliveryStatus = DeliveryStatus.CANCELLED,
                    price = viewModel.listingLiveData.requireValue().listingPrice,
                    callback = { finish() },
                    cancelable = false
                )
            }
        }
    }

    /**
     * Content and loading views are toggled as opposites, and the shimmer plays only while
     * loading.
     */
    fun setLoading(loading: Boolean) {
        binding.container.isGone = loading
        binding.viewLoading.containerLoading.isVisible = loading
        binding.viewLoading.containerShrimmer.setPlaying(loading)
    }

    private fun highlightStatus(newActiveStatus: DeliveryStatus, active: Boolean) {
        // Statuses without a title return early, leaving the views and activeStatusView unchanged.
        newActiveStatus.let {
            when (it) {
                DeliveryStatus.UNCONFIRMED -> binding.txtStatusPlacedTitle
                DeliveryStatus.CONFIRMED -> binding.txtStatusConfirmedTitle
                DeliveryStatus.PROCESSING -> binding.txtStatusConfirmedTitle
                DeliveryStatus.DELIVERING -> binding.txtStatusDeliveringTitle
                DeliveryStatus.DELIVERED -> binding.txtStatusDeliveredTitle
                DeliveryStatus.CANCELLED -> return
                DeliveryStatus.UNKNOWN -> return
                DeliveryStatus.WAITING_PAYMENT -> return
                else -> return
            }
        }.apply {
            isActivated = active
            // Opacity is reset to full every time, whether the title is activated or not.
            alpha = 1f
            activeStatusView = this
        }
    }

    companion object {

        private const val EXTRA_DELIVERY_KEY = "extra_delivery_key"

        /**
         * This is the entry point that puts the delivery key where onCreate requires it.
         */
        fun launch(context: Context, deliveryKey: String) {
            context.startActivity(Intent(context, TrackDeliveryActivity::class.java).apply {
                putExtra(EXTRA_DELIVERY_KEY, deliveryKey)
            })
        }
    }
}
