/*
 * Shows the payment step of the delivery wizard, where the user chooses between a Stripe card form
 * and cash on delivery. onViewCreated pulls dependencies from the app component and the wizard
 * activity, then hands the fragment itself to separate click, check, runnable, coroutine and
 * observer objects that act on it. buildPaymentRequest joins the card widget, the wizard's pending
 * request, the stored position and the signed-in user into one payment input. showPlaceOrderLayout
 * and showCreditCardLayout switch the screen between the two modes.
 */
package lanviria.delivery.payment.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.auth.Session
import base.BaseFragment
import payment.listeners.BuyerProtectionClickListener
import payment.listeners.ConfirmClickListener
import payment.listeners.GooglePayButtonVisibility
import payment.listeners.ObserverSetupCoroutine
import payment.listeners.PaymentMethodSelectionHandler
import payment.listeners.PaymentViewModel
import payment.listeners.SaveAndContinueClickListener
import payment.listeners.StepObserver
import payment.listeners.StripeBindRunnable
import payment.listeners.StripeCashOnDeliveryClickListener
import payment.listeners.StripeCheckedListener
import payment.listeners.StripeCreditCardCheckedListener
import payment.listeners.ViewModelActionClickListener
import app.delivery.switchmaps.toPositionDto
import com.neovisionaries.i18n.CurrencyCode
import com.stripe.android.view.CardNumberEditText
import databinding.FragmentStripePaymentBinding
import lanviria.extensions.requireValue
import javax.inject.Provider
import app.location.PositionRepository
import app.payment.input.CreditCard
import app.payment.input.PaymentMethodInput
import app.payment.input.PaymentMethod
import lanviria.app.LanviriaApp
import lanviria.delivery.create.view.CreateDeliveryWizardActivity
import app.session.requireUser
import delivery.wizard.CreateDeliveryWizardViewModel

class StripePaymentFragment : BaseFragment() {
    lateinit var binding: FragmentStripePaymentBinding
    /**
     * These three are set in onViewCreated, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentSession: Provider<Session>
    private lateinit var positionRepository: PositionRepository
    private lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the hosting activity, so it shares wizard state with the other steps; its factory
     * producer needs viewModelFactory, so the first read must come after onViewCreated sets it.
     */
    val paymentViewModel: CreateDeliveryWizardViewModel by viewModels(
            ownerProducer = { requireActivity() },
            factoryProducer = { viewModelFactory }
    )
    /**
     * Scoped to this fragment, so a new instance is built for each fragment instance, from the
     * same factory.
     */
    val stripeViewModel: PaymentViewModel by viewModels(
            ownerProducer = { this },
            factoryProducer = { viewModelFactory }
    )

    companion object {
        const val DEFAULT_INT = 0
    }

    // Follows the first child at each level until a CardNumberEditText is reached.
    fun findCardNumberEditText(vg: ViewGroup): View? {
        // Only the first child at each level is checked, so null comes back for an empty group or
        // a first child that is neither type, even if a later sibling holds the field.
        return when (val v = vg.children.firstOrNull()) {
            is CardNumberEditText -> v
            is ViewGroup -> findCardNumberEditText(v)
            else -> null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        binding = FragmentStripePaymentBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the selected method is reported again when the user comes back
        // to this screen.
        stripeViewModel.sendPaymentMethodAnalytics(paymentViewModel.selectedPaymentMethod.value)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val appComponent = LanviriaApp.component

        positionRepository = appComponent.positionRepository
        currentSession = appComponent.currentSession
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        viewModelFactory = (requireActivity() as CreateDeliveryWizardActivity).component.createViewModelFactory()

        binding.cardInputWidget.setShouldShowPostalCode(false)

        binding.btnKnowMore.setOnClickListener(BuyerProtectionClickListener(this))
        binding.btnConfirm.setOnClickListener(ConfirmClickListener(this))
        binding.btnPayWithGooglePay.setOnClickListener(ViewModelActionClickListener(this))
        binding.btnBack.setOnClickListener(SaveAndContinueClickListener(this))
        // Both cash views are shown or hidden together from the same flag.
        binding.txtLabelCashOnDelivery.visibility =
                if (paymentViewModel.isCashOnDeliveryEnabled()) View.VISIBLE
                else View.GONE
        binding.containerCashOnDelivery.visibility =
                if (!paymentViewModel.isCashOnDeliveryEnabled()) View.GONE
                else View.VISIBLE
        binding.radioCashOnDelivery.setOnCheckedChangeListener(StripeCheckedListener(this))
        binding.radioCreditCard.setOnCheckedChangeListener(StripeCreditCardCheckedListener(this))
        binding.btnPlaceOrder.setOnClickListener(StripeCashOnDeliveryClickListener(this))
        // Credit card is the default, set after the check listeners are attached, so a change to
        // checked reaches StripeCreditCardCheckedListener.
        binding.radioCreditCard.isChecked = true
        // Without cash on delivery, card is the only choice, so its radio button is hidden.
        if (!paymentViewModel.isCashOnDeliveryEnabled()) {
            binding.radioCreditCard.visibility = View.GONE
        }
        // Posting to the root makes the binding run after the current layout pass rather than
        // during setup.
        binding.root.post(StripeBindRunnable(this))

        // launchWhenStarted pauses the coroutine while the view lifecycle is below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { ObserverSetupCoroutine(this, this@StripePaymentFragment).start() }
        paymentViewModel.stateLiveData.observe(viewLifecycleOwner, StepObserver(this))
        paymentViewModel.isCashEnabled.observe(
                viewLifecycleOwner,
                GooglePayButtonVisibility(this)::invoke
        )
        paymentViewModel.selectedPaymentMethod.observe(
                viewLifecycleOwner,
                PaymentMethodSelectionHandler(this)::invoke
        )
    }

    internal fun buildPaymentRequest(): PaymentMethodInput? {
        val isCashOnDelivery = binding.radioCashOnDelivery.isChecked

        var creditCard: CreditCard? = null

        if (!isCashOnDelivery) {
            // An invalid card field gives null, so callers get no input instead of a half-filled
            // card.
            if (!binding.cardInputWidget.validateAllFields()) return null

            val card = binding.cardInputWidget.card
            // If the widget yields no card, creditCard stays null even on the card path.
            if (card != null) {
                creditCard = CreditCard(
                        checkNotNull(card.number),
                        checkNotNull(card.cvc),
                        checkNotNull(card.expMonth),
                        checkNotNull(card.expYear))

            }
        }
        val step = paymentViewModel.pendingRequest.requireValue()

        val position = step.toPositionDto()

        // CurrencyCode.getByCode returns null for an unknown code, which checkNotNull turns into
        // an IllegalStateException.
        val currency = checkNotNull(CurrencyCode.getByCode(positionRepository.positionOrFallback().currencyCode))

        // The radio button is read again here; when cash is checked the method is Cash and
        // creditCard is null.
        return PaymentMethodInput.StripeCardInput(
                paymentMethod = if (binding.radioCashOnDelivery.isChecked) PaymentMethod.Cash else PaymentMethod.CreditCard,
                country = checkNotNull(position.country),
                city = position.city,
                address = checkNotNull(position.address),
                email = requireUser(currentSession.get()).email ?: "",
                phone = step.phone,
                fullName = requireUser(currentSession.get()).userName,
                alias = "DEFAULT",
                currencyCode = currency,
                creditCard = creditCard)
    }

    /**
     * Hides the card form and checks the cash radio, leaving the place-order button as the way
     * forward.
     */
    fun showPlaceOrderLayout() {
        binding.cardInputWidget.visibility = View.GONE
        binding.radioCreditCard.isChecked = false
        binding.radioCashOnDelivery.isChecked = true
        binding.btnPlaceOrder.visibility = View.VISIBLE
        binding.dividerCashOnDelivery.visibility = View.VISIBLE
        binding.dividerCreditCard.visibility = View.GONE
    }

    fun showCreditCardLayout() {
        binding.radioCashOnDelivery.isChecked = false
        binding.radioCreditCard.isChecked = true
        binding.cardInputWidget.visibility = View.VISIBLE
        binding.btnPlaceOrder.visibility = View.GONE
        // The credit-card divider only shows when cash on delivery is also offered, since it
        // separates the two options.
        binding.dividerCreditCard.visibility = if (!paymentViewModel.isCashOnDeliveryEnabled()) View.GONE else View.VISIBLE
        binding.dividerCashOnDelivery.visibility = View.GONE
    }

}
