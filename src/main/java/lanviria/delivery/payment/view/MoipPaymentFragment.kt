/*
 * Runs a payment step of the delivery-creation wizard. It inflates its layout and attaches
 * listener objects, each given this fragment, to the card, name, installment and navigation views.
 * It observes the activity-scoped wizard view model for the selected payment, the estimate and the
 * payment method. Both view models come from a factory set in onCreateView, so the factory must
 * exist before either is first read. Events from the fragment-scoped view model are collected
 * while the view is started.
 */
package lanviria.delivery.payment.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import com.mypopsy.android.R
import app.extensions.viewBinding
import app.view.util.setOnSearchActionListener
import moip.BackClickListener
import payment.listeners.MoipInstallmentsCheckedListener
import payment.listeners.MoipShowCpfKeyboardFunction
import payment.listeners.MoipFullNameTextWatcher as FullNameTextWatcher
import payment.listeners.MoipFullPriceCheckedListener as FullPriceCheckedListener
import payment.listeners.MoipBuyerProtectionClickListener
import payment.listeners.PaymentSubmitClickListener
import moip.PaymentDataObserver
import payment.listeners.collectPaymentState
import payment.listeners.MoipBindInstallmentsFunction
import payment.listeners.MoipBindPaymentMethodFunction
import payment.listeners.PaymentViewModel
import lanviria.databinding.FragmentMoipPaymentBinding
import lanviria.delivery.create.view.CreateDeliveryWizardActivity
import delivery.wizard.CreateDeliveryWizardViewModel as DeliveryWizardViewModel

class MoipPaymentFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; the view model delegates read it lazily on first access, which
     * happens only after that assignment.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val binding by viewBinding(FragmentMoipPaymentBinding::bind)

    /**
     * Scoped to the hosting activity, so every wizard step shares this instance.
     */
    val wizardViewModel: DeliveryWizardViewModel by activityViewModels { viewModelFactory }

    /**
     * Scoped to this fragment alone, unlike the wizard model.
     */
    val viewModel: PaymentViewModel by viewModels { viewModelFactory }

    /**
     * The names the step's listeners give the wizard's and the payment view models.
     */
    val paymentViewModel get() = wizardViewModel
    val sharedViewModel get() = viewModel

    /**
     * Read once on first access to value, which needs the fragment attached to a context.
     */
    val cardHolderMinLength = lazy {
        requireContext().resources.getInteger(R.integer.card_holder_min_length)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The factory comes from the hosting wizard activity's component
        viewModelFactory = (requireActivity() as CreateDeliveryWizardActivity).component.createViewModelFactory()
        return inflater.inflate(R.layout.fragment_moip_payment, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Returns to the top each time the step becomes visible again.
        binding.scroll.scrollTo(0, 0)
        // The selected payment may still be null here; it is passed on as it is.
        viewModel.update(wizardViewModel.selectedPayment.value)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewInputCard.setShouldShowPostalCode(false)
        binding.btnKnowMore.setOnClickListener(MoipBuyerProtectionClickListener(this))
        binding.editFullName.setOnSearchActionListener(MoipShowCpfKeyboardFunction(this))
        binding.editFullName.addTextChangedListener(FullNameTextWatcher(this))
        binding.radioInstallmentsFullPrice.setOnCheckedChangeListener(FullPriceCheckedListener(this))
        binding.radioInstallmentDifferentPayments.setOnCheckedChangeListener(MoipInstallmentsCheckedListener(this))
        binding.btnBack.setOnClickListener(BackClickListener(this))
        binding.btnNext.setOnClickListener(PaymentSubmitClickListener(this))
        wizardViewModel.selectedPayment.observe(viewLifecycleOwner, Observer(PaymentDataObserver(this)))
        // Null estimates are skipped, so installments are bound only once an estimate exists.
        wizardViewModel.estimate.observe(viewLifecycleOwner, Observer { it?.let(MoipBindInstallmentsFunction(this)) })
        wizardViewModel.selectedPaymentMethod.observe(viewLifecycleOwner, Observer(MoipBindPaymentMethodFunction(this)))
        val events = viewModel.events
        // Collection pauses below STARTED and ends when the view lifecycle is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            collectPaymentState(events, this@MoipPaymentFragment)
        }
    }

    companion object {
        /**
         * Inclusive range holding 2, 3 and 4.
         */
        val RANGE = 2..4
    }
}
