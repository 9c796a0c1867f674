/*
 * Runs a three-page delivery confirmation wizard: it reads a delivery key and analytics trigger
 * from its launching intent, loads that delivery through an Rx chain into the view model, and
 * redraws pages whenever the view model's state changes. Address and bank details picked on the
 * pages are written into view model live data, which refreshes the step ticks and re-evaluates
 * screen state. Injection has to happen before anything touches the view model or session, since
 * both come from lateinit fields. The back button offers a leave dialog, and a confirmed
 * cancellation from the cancel screen closes the wizard.
 */
package lanviria.delivery.confirm.view

import delivery.data.AddressPhone
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.bankdetails.CompletionCallback
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mypopsy.android.R
import app.confirmdelivery.ConfirmDeliveryViewModel
import app.confirmdelivery.ConfirmItemMapper
import app.confirmdelivery.DeliveryErrorHandler
import app.confirmdelivery.DeliveryPagerAdapter
import app.confirmdelivery.DeliveryUpToDateFunction
import app.confirmdelivery.FeedbackSentAction
import app.confirmdelivery.LeaveDeliveryAction
import app.confirmdelivery.ReceivedDeliveryHandler
import app.confirmdelivery.ShowLeaveDialogAction
import app.confirmdelivery.StayDeliveryAction
import app.view.util.createTitleSubtitleDialog
import app.view.util.NetworkErrorDialog
import lanviria.extensions.hasValue
import lanviria.extensions.postUnit
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.collect
import app.delivery.switchmaps.ActionClickListener
import app.delivery.switchmaps.ConfirmClickListener
import app.delivery.switchmaps.BuyerRejectionReasonClickListener
import lanviria.analytics.AnalyticsSource
import lanviria.app.LanviriaApp
import lanviria.auth.view.login.LoginActivity
import lanviria.delivery.confirm.banking.data.BankDetails
import lanviria.delivery.confirm.banking.view.BankingDetailsSelectable
import lanviria.delivery.confirm.cancel.view.CancelDeliveryActivity
import lanviria.delivery.create.view.BannerPosition
import lanviria.delivery.rate.view.FenneTecActivity
import lanviria.delivery.track.view.TrackDeliveryActivity
import lanviria.delivery.wizard.BaseDeliveryWizardActivity
import app.delivery.submit.WizardAction
import app.auth.Session

class ConfirmDeliveryWizardActivity : BaseDeliveryWizardActivity(),
  BankingDetailsSelectable,
  CompletionCallback {

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  @Inject
  lateinit var session: Provider<Session>

  /**
   * Resolved lazily with the injected factory, so the first access must come after
   * injectComponent; earlier access throws because viewModelFactory is still uninitialized.
   */
  override val viewModel: ConfirmDeliveryViewModel by viewModels { viewModelFactory }

  private val deliveryKeyExtra: String by lazy {
    // Throws IllegalArgumentException, with the extra's name as message, when the extra is absent
    // or not a String; it is first read in setupObservers.
    requireNotNull(intent?.extras?.get(EXTRA_DELIVERY_KEY) as? String) { EXTRA_DELIVERY_KEY }
  }
  private val triggerExtra: AnalyticsSource by lazy {
    requireNotNull(intent?.extras?.get(EXTRA_TRIGGER) as? AnalyticsSource) { EXTRA_TRIGGER }
  }

  /**
   * Registered as a field initializer because activity result launchers must be registered before
   * the activity reaches STARTED; a false result leaves the wizard open.
   */
  private val cancelDeliveryLauncher =
    registerForActivityResult(CancelDeliveryActivity.CancelDeliveryContract()) { hasCancelled ->
      if (hasCancelled) {
        finish()
      }
    }

  override val stepCount: Int = R.layout.view_delivery_confirmation_steps

  override fun setupListeners() {
    viewModel.stateLiveData.value = WizardAction.Back
  }

  fun onContinue() {
    viewModel.observeScreenState()
  }

  fun onSubmit() {
    viewModel.requestPayout()
  }

  override fun setupNavigation() {
    // Advances only when an address is already pending and the view model reports busy; postValue
    // delivers Next later on the main thread.
    if (viewModel.pendingRequest.hasValue() && viewModel.isBusy()) {
      viewModel.stateLiveData.postValue(WizardAction.Next)
    }
  }

  override fun createPagerAdapter(): FragmentStateAdapter =
    DeliveryPagerAdapter(this, viewModel.getPosition().countryCode2)

  override fun injectComponent() {
    // The component is built and injected before the session check, because session is itself an
    // injected field; Provider.get() reads the session at call time.
    component = LanviriaApp.component().deliveryComponent().build()
      .also { it.inject(this) }
    // Without a signed-in user the delivery cannot be confirmed
    if (session.get().user == null) {
      startActivity(Intent(this, LoginActivity::class.java))
      finish()
    }
  }

  override fun createAlertDialog(): AlertDialog {
    return createTitleSubtitleDialog(
      this,
      R.raw.lanviria_loading_logo, null, null, 0
    )
  }

  override fun showStepError(event: WizardAction.DeliveryKeyEvent) {
    // Reads the key from the current state, not from event; checkNotNull throws on a null state
    // and the cast throws if the state is any other action.
    val deliveryKey =
      (checkNotNull(viewModel.stateLiveData.value) as WizardAction.DeliveryKeyEvent).deliveryKey
    startActivity(Intent(this, TrackDeliveryActivity::class.java).apply {
      putExtra(EXTRA_DELIVERY_KEY, deliveryKey)
    })
    // The start calls around finish still launch both screens, since finish only schedules this
    // activity's destruction.
    finish()
    startActivity(Intent(this, FenneTecActivity::class.java).apply {
      putExtra(EXTRA_DELIVERY_KEY, event.deliveryKey)
    })
  }

  override fun setupObservers() {
    super.setupObservers()

    val trigger = triggerExtra.label
    val parameters = mapOf("trigger" to trigger)
    // Every analytics provider receives the same trigger label.
    viewModel.analytics.providers.forEach { it.logEvent("delivery_confirm", parameters) }

    // Load the delivery
    val deliveryKey = deliveryKeyExtra

    viewModel.stateLiveData.postValue(WizardAction.Loading)

    // Fetches the delivery, passes it through DeliveryUpToDateFunction, maps it to confirm items
    // and hands the result or error to the handlers; the disposable is kept in the view model's
    // composite.
    viewModel.getDeliveryUsecase.run(deliveryKey)
      .flatMap(DeliveryUpToDateFunction(viewModel))
      .subscribeOn(Schedulers.io())
      .map(ConfirmItemMapper(viewModel))
      .subscribe(ReceivedDeliveryHandler(viewModel), DeliveryErrorHandler(viewModel))
      .let { viewModel.compositeDisposable.add(it) }


    // Both pendingRequest and bankDetails feed updateStepSelection, so either change refreshes
    // both step ticks.
    viewModel.stateLiveData.observe(this) { renderStep(it) }
    viewModel.pendingRequest.observe(this) { updateStepSelection() }
    viewModel.bankDetails.observe(this) { updateStepSelection() }

    val networkErrors = viewModel.timeoutEvents
    // launchWhenStarted suspends collection below STARTED, so the network dialog only appears
    // while the screen is visible; null events are skipped.
    lifecycleScope.launchWhenStarted {
      networkErrors.collect { event ->
        event?.let {
          NetworkErrorDialog.createNetworkErrorDialog(this@ConfirmDeliveryWizardActivity).show()
        }
      }
    }
  }

  override fun showFirstStep() {
    super.showFirstStep()
    supportActionBar?.setTitle(R.string.label_your_address)
  }

  override fun showSecondStep() {
    supportActionBar?.setTitle(R.string.title_financial_setting)
    val position = BannerPosition.SECOND
    // Hides the dialog, then moves the banner and pager to page index 1 without animation.
    toggleDialog(false)
    stepsView?.setCurrentItem(position)
    binding.viewpager.setCurrentItem(1, false)
    supportActionBar?.setTitle(R.string.label_payment)
  }

  override fun showThirdStep() {
    val position = BannerPosition.THIRD

    toggleDialog(false)
    stepsView?.setCurrentItem(position)
    binding.viewpager.setCurrentItem(2, false)
    supportActionBar?.setTitle(R.string.label_summary)
    // Logged with no parameters each time the summary page is shown.
    viewModel.analytics.providers.forEach { it.logEvent("delivery_confirm_summary", null) }
  }

  override fun onDone() {
    // Throws if the delivery has not loaded yet.
    val deliveryId = requireNotNull(viewModel.delivery.value?.key)
    cancelDeliveryLauncher.launch(CancelDeliveryActivity.CancelDeliveryInput(deliveryId, false), null)
  }

  override fun showDetails(details: BankDetails) {
    viewModel.bankDetails.value = details
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Only request code 3422 with RESULT_OK posts a refresh trigger; every other code goes to the
    // base handler.
    when(requestCode) {
      EXTRA_REQUEST_CODE -> {
        if(resultCode == Activity.RESULT_OK) {
          viewModel.refreshTrigger.postUnit()
        }
      }
      else -> super.onActivityResult(requestCode, resultCode, data)
    }
  }

  override fun onBackPressed() {

    val feedbackSent = FeedbackSentAction(this)
    val showLeave = ShowLeaveDialogAction(this)
    val leave = LeaveDeliveryAction(this)
    val stay = StayDeliveryAction(this)

    MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_Lanviria_MaterialAlertDialog_RedButtonNegative)
      .setTitle(R.string.leave_delivery_title)
      .setSingleChoiceItems(R.array.leave_confirm_delivery_options, -1, BuyerRejectionReasonClickListener(feedbackSent, showLeave))
      .setNegativeButton(R.string.action_leave, ConfirmClickListener(leave))
      .setPositiveButton(R.string.action_stay, ActionClickListener(stay))
      .create().show()
  }

  /**
   * Unlike showDetails, this also re-evaluates screen state after storing the details.
   */
  override fun updateDetails(details: BankDetails) {
    viewModel.bankDetails.value = details
    viewModel.observeScreenState()
  }

  override fun onAddressUpdated(addressPhone: AddressPhone?) {
    // A null address clears the pending request, which unticks the first step through its
    // observer.
    viewModel.pendingRequest.value = addressPhone
    viewModel.observeScreenState()
    viewModel.analytics.providers.forEach { it.logEvent("delivery_confirm_set_address", null) }
  }

  private fun updateStepSelection() {
    // Each tick reflects only whether the matching live data currently holds a value.
    stepsView?.setSecondStepSelected(viewModel.bankDetails.hasValue())
    stepsView?.setFirstStepSelected(viewModel.pendingRequest.hasValue())
  }

  companion object {
    private const val EXTRA_DELIVERY_KEY = "extra_delivery_key"
    private const val EXTRA_TRIGGER = "extra_trigger"
    private const val EXTRA_REQUEST_CODE = 3422

    private val initialStep = 0

    /**
     * Both extras are read lazily by the fields above, so callers must supply them or the activity
     * throws when it sets up its observers.
     */
    fun start(context: Context, deliveryKey: String, trigger: AnalyticsSource) {
      Intent(context, ConfirmDeliveryWizardActivity::class.java).apply {
        putExtra(EXTRA_DELIVERY_KEY, deliveryKey)
        putExtra(EXTRA_TRIGGER, trigger)
      }.let(context::startActivity)
    }
  }
}
