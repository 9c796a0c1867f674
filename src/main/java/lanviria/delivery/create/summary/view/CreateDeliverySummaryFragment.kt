/*
 * Shows the delivery summary step of a creation wizard and connects its views to two view models.
 * onCreateView inflates one layout and binds two view bindings to the same root. onViewCreated
 * takes the DI component from the hosting activity, observes the activity-shared wizard view model
 * and this fragment's summary view model, collects two flows while started, and attaches click,
 * scroll and touch listeners. The summary view model is keyed by the wizard's listing id, so
 * viewModelFactory and factory must be assigned before either view model delegate is first read.
 */
package lanviria.delivery.create.summary.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import com.google.android.material.snackbar.Snackbar
import com.mypopsy.android.R
import connectivity.ConnectivityObserver
import app.ui.binding.AddressFormBinding
import databinding.FragmentCreateDeliverySummaryBinding
import flows.toStateFlow
import lanviria.extensions.hasValue
import app.delivery.picker.LambdaObserver
import lanviria.delivery.create.view.CreateDeliveryWizardActivity
import lanviria.delivery.payment.gateway.PaymentGateway
import lanviria.di.AppComponentHolder
import lanviria.di.DaggerAppComponent
import lanviria.util.onVerticalScrollChanged
import app.delivery.summary.AddressPhoneBinder
import app.delivery.summary.BoletoClickListener
import app.delivery.summary.BooleanCallbackAdapter
import app.delivery.summary.ToggleClickListener
import app.delivery.summary.CreateDeliverySummaryViewModel
import app.delivery.summary.CreditCardClickListener
import app.delivery.summary.EditDeliveryInfoClickListener
import app.delivery.summary.BindEstimationReference
import app.delivery.summary.FragmentRefreshObserver
import app.delivery.summary.BuyerProtectionInfoClickListener
import app.delivery.summary.ShowGooglePayReference
import app.delivery.summary.ShowLoadingReference
import app.delivery.summary.LoadingTouchListener
import app.delivery.summary.DeliverySummaryObserver
import app.delivery.summary.NotFoundCollector
import app.delivery.summary.OwnerListingBinder
import app.delivery.summary.SummaryActionClickListener
import app.delivery.summary.ScrollDownClickListener
import app.delivery.summary.ScrollPositionListener
import app.delivery.summary.ActiveStatusCollector
import app.delivery.summary.ViewModelFactory
import delivery.wizard.CreateDeliveryWizardViewModel
import delivery.DeliveryEstimation

class CreateDeliverySummaryFragment : BaseFragment() {

    /**
     * Read only by the summaryViewModel delegate and assigned in onViewCreated, so touching that
     * delegate earlier throws UninitializedPropertyAccessException.
     */
    lateinit var factory: CreateDeliverySummaryViewModel.ViewModelComponent
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var binding: FragmentCreateDeliverySummaryBinding
    lateinit var deliveryInfoBinding: AddressFormBinding

    /**
     * Activity-scoped, so the same instance is shared across wizard steps; the factory lambda
     * reads viewModelFactory only when the view model is first created.
     */
    val wizardViewModel by activityViewModels<CreateDeliveryWizardViewModel> { viewModelFactory }
    /**
     * Building this view model reads wizardViewModel.listing, so the wizard view model is resolved
     * first.
     */
    val summaryViewModel by viewModels<CreateDeliverySummaryViewModel> {
        ViewModelFactory(factory, wizardViewModel.listing.id.name())
    }
    /**
     * Created on first use from the binding current at that moment and reused afterwards, since
     * lazy caches the instance.
     */
    val noInternetSnackbar: Snackbar by lazy {
        Snackbar.make(binding.root, R.string.error_no_internet, Snackbar.LENGTH_INDEFINITE)
    }
    /**
     * Lazy, so requireContext runs on first access, which here is the register call in
     * onViewCreated while the fragment is attached.
     */
    val connectivityObserver by lazy {
        ConnectivityObserver(
            requireContext(),
            BooleanCallbackAdapter(ConnectionChangedAdapter(this)::invoke, 0)
        )
    }

    /**
     * getDimensionPixelSize rounds the dimension to whole pixels on first read.
     */
    val radiusSmall: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.radious_small)
    }

    /**
     * Enables or disables all three payment buttons together so none stays usable alone.
     */
    fun setPaymentButtonsEnabled(enable: Boolean) {
        binding.btnPayWithGooglePay.isEnabled = enable
        binding.btnCreditCard.isEnabled = enable
        binding.btnAlternativePaymentMethod.isEnabled = enable
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The superclass result is discarded; this fragment returns its own inflated view.
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the container adds the view itself; the cast throws if the
        // layout root is not a FrameLayout.
        val root = inflater.inflate(
            R.layout.fragment_create_delivery_summary,
            container,
            false
        ) as FrameLayout
        binding = FragmentCreateDeliverySummaryBinding.bind(root)
        // Both bindings wrap the same root, so the address form views are looked up inside this
        // layout.
        deliveryInfoBinding = AddressFormBinding.bind(root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The hosting activity must be CreateDeliveryWizardActivity whose component is this
        // component implementation, or these casts throw ClassCastException.
        val creationComponent = (requireActivity() as CreateDeliveryWizardActivity).component
            as DaggerAppComponent.DeliveryComponentImpl
        viewModelFactory = creationComponent.createViewModelFactory()
        factory = AppComponentHolder(creationComponent)

        ConnectivityObserver.register(this, connectivityObserver)

        // Every observer is tied to viewLifecycleOwner, so it is removed when the view is
        // destroyed rather than the fragment.
        summaryViewModel.listing.observe(viewLifecycleOwner, LambdaObserver(OwnerListingBinder(this)))

        wizardViewModel.navigateEvent.observe(viewLifecycleOwner, DeliverySummaryObserver(this))

        wizardViewModel.pendingRequest.observe(viewLifecycleOwner, LambdaObserver(AddressPhoneBinder(this)))

        // The non-null assertion throws NullPointerException if the estimate ever emits null.
        wizardViewModel.estimate.observe(viewLifecycleOwner, LambdaObserver<DeliveryEstimation?> { BindEstimationReference(this)(it!!) })

        wizardViewModel.stateLiveData.observe(viewLifecycleOwner, LambdaObserver(ShowLoadingReference(this)))

        wizardViewModel.isCashEnabled.observe(viewLifecycleOwner, LambdaObserver(ShowGooglePayReference(this)))

        wizardViewModel.estimateState.observe(viewLifecycleOwner, FragmentRefreshObserver(this))
        val notFoundEvents = summaryViewModel.notFound
        // Collection runs in the view's lifecycleScope and is suspended while the view is below
        // STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { NotFoundCollector(notFoundEvents, this@CreateDeliverySummaryFragment).collect() }
        // The presence source is converted to a StateFlow so the collector below sees its latest
        // value when collection resumes.
        val userPresence = summaryViewModel.userPresence.toStateFlow()
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { ActiveStatusCollector(userPresence, this@CreateDeliverySummaryFragment).collect() }

        binding.btnScrollDown.setOnClickListener(ScrollDownClickListener(this))
        binding.scroll.onVerticalScrollChanged(viewLifecycleOwner, ScrollPositionListener(this))

        binding.viewPayment.btnMoney.setOnClickListener(SummaryActionClickListener(this))

        // Only the current value is checked here, so the progress indicator is hidden at once when
        // an estimate already exists.
        binding.viewPayment.progressEstimation.isGone = wizardViewModel.estimate.hasValue()

        deliveryInfoBinding.apply {
            btnEditDetails.visibility = View.VISIBLE
            btnEditDetails.setOnClickListener(EditDeliveryInfoClickListener(this@CreateDeliverySummaryFragment))
        }
        binding.scroll.setOnTouchListener(LoadingTouchListener(this))
        binding.btnKnowMore.setOnClickListener(BuyerProtectionInfoClickListener(this))
        binding.btnCreditCard.setOnClickListener(CreditCardClickListener(this))
        setupPaymentButton(wizardViewModel.paymentGateway)
    }

    /**
     * The first matching branch wins: if the selected gateway equals moipGateway, the boleto
     * action is shown even when cash on delivery is enabled; cash on delivery is offered only
     * otherwise; with neither, the button is hidden.
     */
    private fun setupPaymentButton(gateway: PaymentGateway) {
        when {
            gateway.selectedGateway == gateway.moipGateway -> binding.btnAlternativePaymentMethod.run {
                visibility = View.VISIBLE
                setText(R.string.pay_with_boleto)
                setOnClickListener(BoletoClickListener(this@CreateDeliverySummaryFragment))
            }
            wizardViewModel.isCashOnDeliveryEnabled() -> binding.btnAlternativePaymentMethod.run {
                visibility = View.VISIBLE
                setText(R.string.action_pay_cash_on_delivery)
                setOnClickListener(ToggleClickListener(this@CreateDeliverySummaryFragment))
            }
            else -> binding.btnAlternativePaymentMethod.visibility = View.GONE
        }
    }

    // True at the top of the scroll; otherwise it needs the end reached or a payment
    // method selected, a connection and an estimate.
    fun isAtBottom(): Boolean {
        val scrollY = binding.scroll.scrollY
        if (scrollY != 0) {
            // Measures against the last child of the scroll view, whose bottom edge marks the end
            // of the content.
            val childAt = binding.scroll.getChildAt(binding.scroll.childCount - 1)
            val bottom = childAt.bottom
            val height = binding.scroll.height
            // Because && binds tighter than ||, this reads as (not at end and no payment method)
            // or offline or no estimate. With bottom 2000, scrollY 1200 and height 800 the
            // difference is 0, so the end counts as reached and the result depends on the
            // connection and the estimate.
            if (bottom - (binding.scroll.scrollY + height) != 0 && !wizardViewModel.selectedPaymentMethod.hasValue() ||
                !connectivityObserver.isConnected || !wizardViewModel.estimate.hasValue()
            ) {
                return false
            }
        }
        return true
    }

    companion object {
        private const val NO_FLAGS = 0
    }
}
