/*
 * Base screen for a multi-step delivery wizard. Subclasses supply the view model, the component,
 * the pager adapter, the per-step screens and the progress dialog. This class builds the layout,
 * toolbar, step indicator and error dialogs. onCreate calls injectComponent before it inflates the
 * layout and before observeDialog reads viewModel, then runs setupToolbar, observeDialog and
 * setupObservers in that order. renderStep turns each WizardAction into a page change on both the
 * ViewPager2 and the toolbar step indicator, a dialog toggle or an error sheet. The address picker
 * callbacks pass the chosen address to the view model's pendingRequest.
 */
package lanviria.delivery.wizard

import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import delivery.data.AddressPhone
import app.delivery.picker.AddressPickerListener
import base.BaseActivity
import com.mypopsy.android.R
import databinding.ActivityDeliveryWizardBinding
import lanviria.di.DeliveryComponent
import delivery.wizard.DeliveryErrorSheet
import app.view.util.NetworkErrorDialog
import lanviria.delivery.create.view.BannerPosition
import lanviria.delivery.data.remote.DeliveryRequestResult
import app.delivery.ui.StepIndicatorView
import app.delivery.submit.ActivityStepOneAction
import app.delivery.submit.ActivityStepThreeAction
import app.delivery.submit.ActivityStepTwoAction
import app.delivery.submit.DeliveryViewModel
import app.delivery.submit.WizardAction

abstract class BaseDeliveryWizardActivity : BaseActivity(), AddressPickerListener {

    /**
     * It is not assigned here, and reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var component: DeliveryComponent

    abstract val stepCount: Int

    /**
     * Network error dialog, created on the first showProgressDialog call and reused after that.
     */
    private var dialog: AlertDialog? = null

    /**
     * Stays null until onCreateOptionsMenu builds it, so every use goes through a safe call.
     */
    var stepsView: StepIndicatorView? = null

    /**
     * Built by the subclass's createAlertDialog on first access. renderStep shows it on
     * WizardAction.Done, and the other paths here dismiss it.
     */
    private val lazyDialog: AlertDialog by lazy { createAlertDialog() }

    lateinit var binding: ActivityDeliveryWizardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        injectComponent()

        binding = ActivityDeliveryWizardBinding.inflate(layoutInflater).also { setContentView(it.root) }

        setupToolbar()

        observeDialog()

        setupObservers()
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_create_delivery_wizard, menu)

        val item = menu?.findItem(R.id.menu_steps)
        // Throws IllegalStateException if the menu resource has no menu_steps item.
        checkNotNull(item)
        stepsView =
            StepIndicatorView(this, null, layoutRes = stepCount).also { item.actionView = it }
        stepsView?.firsStepListener = ActivityStepOneAction(this)
        stepsView?.secondStepListener = ActivityStepTwoAction(this)
        stepsView?.thirdStepListener = ActivityStepThreeAction(this)
        // If there is no wizard state yet, the indicator keeps its default item.
        val state = viewModel.stateLiveData.value ?: return true

        // Highlight the step indicator matching the current wizard state
        var position: BannerPosition? = null
        position = when (state) {
            // Back, Cancel and Next map to the first, second and third positions, the same order
            // renderStep uses for its show methods.
            WizardAction.Back -> BannerPosition.FIRST
            WizardAction.Cancel -> BannerPosition.SECOND
            WizardAction.Next -> BannerPosition.THIRD
            else -> null
        }
        position?.let { stepsView?.setCurrentItem(it) }
        return true
    }

    override fun onDestroy() {
        // Reading lazyDialog here runs createAlertDialog if the dialog was never used, so the
        // subclass must be able to build it during onDestroy. Both dialogs are dismissed before
        // super.onDestroy so that neither stays attached to the finishing window.
        toggleDialog(false)
        dialog?.dismiss()
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        super.onSupportNavigateUp()

        // Up navigation behaves exactly like the back button, and returning true marks it as
        // handled.
        onBackPressed()
        return true
    }

    open fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setHomeButtonEnabled(true)

        binding.viewpager.run {
            // Swiping is disabled, so pages change only through setCurrentItem calls such as the
            // one in showFirstStep.
            isUserInputEnabled = false
            offscreenPageLimit = 1
        }
    }

    abstract fun setupNavigation()

    abstract val viewModel: DeliveryViewModel
    abstract fun setupListeners()

    open fun setupObservers() {}

    abstract fun injectComponent()




    fun renderStep(step: WizardAction) {
        // The pager adapter is attached on the first step that is not a loading one
        if (binding.viewpager.adapter == null && step !is WizardAction.Loading) {
            binding.viewpager.adapter = createPagerAdapter()
            binding.toolbar.visibility = View.VISIBLE
        }
        when (step) {
            WizardAction.Back -> showFirstStep()
            WizardAction.Cancel -> showSecondStep()

            WizardAction.Next -> showThirdStep()
            // Done is the only action that shows the lazy dialog. Loading and unlisted actions
            // fall through to the empty branch.
            WizardAction.Done -> toggleDialog(true)

            is WizardAction.DeliveryKeyEvent -> showStepError(step)
            is WizardAction.ErrorEvent -> showResult(step)
            else -> {}
        }

    }

    abstract fun showSecondStep()
    abstract fun showThirdStep()

    abstract fun createPagerAdapter(): FragmentStateAdapter
    abstract fun showStepError(step: WizardAction.DeliveryKeyEvent)


    open fun showFirstStep() {
        toggleDialog(false)
        stepsView?.setCurrentItem(BannerPosition.FIRST)
        // Jumps to page 0 without a scroll animation.
        binding.viewpager.setCurrentItem(0, false)
    }

    open fun observeDialog() {
        // Each network error event opens the network error dialog through showProgressDialog, and
        // the observer is bound to this activity's lifecycle.
        viewModel.networkErrorEvent.observe(this, Observer<Unit> { showProgressDialog() })
    }
    fun toggleDialog(show: Boolean) {
        lazyDialog.run { if (show) show() else dismiss() }
    }
    abstract fun createAlertDialog(): AlertDialog
    open fun showProgressDialog() {
        if (dialog == null) {
            dialog = NetworkErrorDialog.createNetworkErrorDialog(this, onSettings = null)
        }
        dialog?.show()
    }

    override fun onAddressSaved(result: AddressPhone) {
        viewModel.run {
            // The saved address becomes the pending request before observeScreenState runs.
            pendingRequest.value = result
            observeScreenState()
        }
    }

    override fun onAddressUpdated(result: AddressPhone?) {
        // A null result clears the pending request.
        viewModel.run { pendingRequest.value = result
        observeScreenState()}
    }

    open fun showResult(event: WizardAction.ErrorEvent) {
        val result: DeliveryRequestResult.DeliveryRequestError? = event.error
        val bottomSheet = DeliveryErrorSheet()
        // When the error is null, the sheet is shown without arguments, so it gets no arg_error
        // entry.
        result?.let { bottomSheet.arguments = Bundle().apply { putSerializable("arg_error", it) } }

        bottomSheet.show(supportFragmentManager, "DeliveryResultBottomFragment")
        toggleDialog(false)
    }

}
