/*
 * Fills the hooks of BaseDeliveryWizardActivity for the buyer's side. injectComponent builds the
 * delivery component, which the view model factory reads, and hands the intent's listing to the
 * view model. setupObservers logs the start, renders every state posted to stateLiveData and feeds
 * Google Pay readiness to the view model. The step overrides keep the steps banner, the pager page
 * and the toolbar title in line, and createIntent writes the listing and the trigger under the
 * keys the activity reads back.
 */
package lanviria.delivery.create.view

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.delivery.submit.WizardAction
import app.delivery.switchmaps.PayReadinessSource
import app.delivery.switchmaps.ActionClickListener
import app.delivery.switchmaps.ConfirmClickListener
import app.delivery.switchmaps.BuyerRejectionReasonClickListener
import app.view.util.createTitleSubtitleDialog
import com.google.android.gms.wallet.Wallet
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mypopsy.android.R
import delivery.wizard.CreateDeliveryWizardViewModel
import delivery.wizard.FeedbackSentHandler
import delivery.wizard.LeaveConfirmDialog
import delivery.wizard.LeaveDeliveryAction
import delivery.wizard.StayDeliveryAction
import delivery.wizard.WizardPagerAdapter
import delivery.wizard.saveToCart
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.launch
import lanviria.analytics.AnalyticsSource
import lanviria.app.LanviriaApp
import lanviria.database.room.models.SimpleListing
import lanviria.delivery.track.view.TrackDeliveryActivity
import lanviria.delivery.wizard.BaseDeliveryWizardActivity

/**
 * The buyer's checkout: address and phone, summary with the estimate, then payment. The listing
 * comes in the intent; a delivery key at the end opens its tracking.
 */
class CreateDeliveryWizardActivity : BaseDeliveryWizardActivity() {

    /**
     * The factory lambda runs on first access and reads component, so that access must come after
     * injectComponent assigns it.
     */
    override val viewModel: CreateDeliveryWizardViewModel by viewModels { component.createViewModelFactory() }

    /**
     * as? gives null for a missing or differently typed extra instead of throwing; lazy reads the
     * intent only once.
     */
    val listing: SimpleListing? by lazy { intent?.extras?.get(EXTRA_LISTING) as? SimpleListing }

    override val stepCount: Int = R.layout.view_delivery_creation_steps

    override fun injectComponent() {
        component = LanviriaApp.component().deliveryComponent().build()
        // Throws IllegalStateException when started without a listing. The listing waits in the
        // cart until it is bought or left.
        viewModel.listing = checkNotNull(listing)
        // Launched in the view model's scope, so the cart save survives configuration changes and
        // is cancelled only when the view model is cleared.
        viewModel.viewModelScope.launch { viewModel.saveToCart(viewModel.listing) }
    }

    override fun setupObservers() {
        // Null when the trigger extra is missing or is not an AnalyticsSource; the event is still
        // logged, with a null trigger value.
        val trigger = (intent?.extras?.get(EXTRA_TRIGGER) as? AnalyticsSource)?.label
        viewModel.analyticsTracker.providers.forEach { it.logEvent("delivery_create", mapOf("trigger" to trigger)) }
        // Observed with this activity as owner, so states stop reaching renderStep once the
        // activity is destroyed.
        viewModel.stateLiveData.observe(this) { renderStep(it) }
        // Google Pay's answer shows or hides the Google Pay buttons (isCashEnabled, with Stripe).
        Single.create(PayReadinessSource<Boolean>(Wallet.getPaymentsClient(this, component.googlePayOptions())))
            .subscribe(viewModel::setCashEnabled) { viewModel.setCashEnabled(false) }
            .addTo(viewModel.compositeDisposable)
    }

    override fun setupListeners() {
        viewModel.stateLiveData.value = WizardAction.Back
    }

    override fun setupNavigation() {
        // Cancel is posted only while a request is pending; with none, the state is left
        // unchanged.
        if (viewModel.pendingRequest.value != null) viewModel.stateLiveData.value = WizardAction.Cancel
    }

    /**
     * The pages depend on the country code of the view model's position and on its payment
     * gateway, both read when the adapter is built.
     */
    override fun createPagerAdapter(): FragmentStateAdapter =
        WizardPagerAdapter(this, viewModel.getPosition().countryCode2, viewModel.paymentGateway)

    override fun createAlertDialog(): AlertDialog =
        createTitleSubtitleDialog(this, R.raw.lanviria_loading_logo, null, null, 0)

    override fun showFirstStep() {
        super.showFirstStep()
        supportActionBar?.setTitle(R.string.label_your_address)
    }

    override fun showSecondStep() {
        // Hides the loading dialog first; setCurrentItem with smoothScroll false jumps to index 1,
        // the second page.
        toggleDialog(false)
        stepsView?.setCurrentItem(BannerPosition.SECOND)
        binding.viewpager.setCurrentItem(1, false)
        supportActionBar?.setTitle(R.string.label_summary)
    }

    override fun showThirdStep() {
        toggleDialog(false)
        stepsView?.setCurrentItem(BannerPosition.THIRD)
        binding.viewpager.setCurrentItem(2, false)
        supportActionBar?.setTitle(R.string.label_payment)
    }

    override fun showStepError(step: WizardAction.DeliveryKeyEvent) {
        // finish removes the wizard once tracking is open, so going back from tracking does not
        // reopen the checkout.
        TrackDeliveryActivity.launch(this, step.deliveryKey)
        finish()
    }

    /**
     * Back asks why the buyer leaves; the last option opens a free-text feedback field.
     */
    override fun onBackPressed() {
        // super.onBackPressed is never called here, so leaving depends on the dialog's buttons;
        // checkedItem -1 starts with no reason selected.
        MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_Lanviria_MaterialAlertDialog_RedButtonNegative)
            .setTitle(R.string.leave_delivery_title)
            .setSingleChoiceItems(R.array.leave_confirm_delivery_options, -1, BuyerRejectionReasonClickListener(FeedbackSentHandler(this), LeaveConfirmDialog(this)))
            .setNegativeButton(R.string.action_leave, ConfirmClickListener(LeaveDeliveryAction(this)))
            .setPositiveButton(R.string.action_stay, ActionClickListener(StayDeliveryAction(this)))
            .create().show()
    }

    companion object {
        private const val EXTRA_LISTING = "extra_listing"
        private const val EXTRA_TRIGGER = "extra_trigger"

        /**
         * Uses the same extra keys that listing and setupObservers read back.
         */
        fun createIntent(context: Context, listing: SimpleListing, trigger: AnalyticsSource): Intent =
            Intent(context, CreateDeliveryWizardActivity::class.java)
                .putExtra(EXTRA_LISTING, listing)
                .putExtra(EXTRA_TRIGGER, trigger)

        fun start(context: Context, listing: SimpleListing, trigger: AnalyticsSource) {
            context.startActivity(createIntent(context, listing, trigger))
        }
    }
}
