/*
 * Shows the delivery confirmation summary screen and wires its views to two view models.
 * onCreateView inflates the layout and makes three bindings over one root view. onActivityCreated
 * runs afterwards: it gets the view model factory from the host wizard activity's component,
 * attaches listeners built around this fragment, and starts a listing fetch for the delivery's
 * item. It then observes four LiveData streams for as long as the view lives. The summary view
 * model is scoped to the activity, and the listing view model belongs to this fragment.
 */
package lanviria.delivery.confirm.summary.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.mypopsy.android.R
import country.Country
import base.BaseFragment
import mr.ActivityCallbackClickListener
import mr.BindAddressDetailsFunction
import mr.BindBankDetailsFunction
import mr.BindListingFunction
import mr.BuyerProtectionClickListener
import mr.ButtonEnabledTouchListener
import mr.ListingViewModel
import mr.MaybeDisableUiFunction
import mr.NextClickListener
import mr.ScrollToBottomClickListener
import mr.SubmitClickListener
import lanviria.delivery.confirm.view.ConfirmDeliveryWizardActivity
import lanviria.di.DaggerAppComponent
import app.ui.binding.AddressFormBinding
import app.ui.binding.ListingItemBinding
import databinding.FragmentConfirmDeliverySummaryBinding
import app.confirmdelivery.ConfirmDeliveryViewModel
import app.delivery.picker.LambdaObserver

class ConfirmDeliverySummaryFragment : BaseFragment() {


    companion object {

        const val DEFAULT_VALUE = 0
    }

    /**
     * Set in onActivityCreated. Both view model delegates read it lazily on first access, so
     * touching either view model before that assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Activity-scoped, so any fragment of the host activity asking for this type gets this same
     * instance and its delivery state.
     */
    val summaryViewModel: ConfirmDeliveryViewModel by activityViewModels {
        viewModelFactory
    }

    /**
     * Fragment-scoped, so this instance lives in this fragment's own ViewModelStore, apart from
     * the activity's.
     */
    private val bankAccountViewModel: ListingViewModel by viewModels {
        viewModelFactory
    }

    lateinit var binding: FragmentConfirmDeliverySummaryBinding

    /**
     * This binding and sheetBinding are both bound to binding.root, so all three bindings look up
     * views in the same inflated layout.
     */
    lateinit var infoBinding: AddressFormBinding

    lateinit var sheetBinding: ListingItemBinding


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Throws ClassCastException if hosted by another activity or if that activity's component
        // is not a DeliveryComponentImpl.
        val component = (requireActivity() as ConfirmDeliveryWizardActivity).component
                as DaggerAppComponent.DeliveryComponentImpl
        // This must come before the first read of summaryViewModel below, because that read
        // resolves the lazy delegate through this factory.
        viewModelFactory = component.createViewModelFactory()
        // Resolves the position repository from the outer app component; the result is not kept
        component.outer.positionRepository

        // The bindings used from here on were set in onCreateView, which the fragment lifecycle
        // runs before onActivityCreated.
        with(infoBinding.btnClose) {
            isVisible = true
            setOnClickListener(NextClickListener(this@ConfirmDeliverySummaryFragment))
        }

        binding.apply {
            viewBanking.btnEdit.setOnClickListener(SubmitClickListener(this@ConfirmDeliverySummaryFragment))
            btnNext.setOnClickListener(ScrollToBottomClickListener(this@ConfirmDeliverySummaryFragment))

            btnCancel.setOnClickListener(ActivityCallbackClickListener(this@ConfirmDeliverySummaryFragment))

            scroll.setOnTouchListener(ButtonEnabledTouchListener(this@ConfirmDeliverySummaryFragment))
            containerHint.apply {
                root.setOnClickListener(BuyerProtectionClickListener(this@ConfirmDeliverySummaryFragment))
            }
        }

        // requireNotNull throws IllegalArgumentException if the shared view model holds no
        // delivery yet, so the activity must fill it before this screen starts.
        val delivery = requireNotNull(summaryViewModel.delivery.value)
        bankAccountViewModel.run {
            fetch(delivery.itemId)
        }

        // Each observer is tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        // Each one wraps a function object that receives this fragment.
        bankAccountViewModel.listingLiveData.observe(viewLifecycleOwner, LambdaObserver(BindListingFunction(this)))
        summaryViewModel.bankDetails.observe(viewLifecycleOwner, LambdaObserver(BindBankDetailsFunction(this)))
        summaryViewModel.pendingRequest.observe(viewLifecycleOwner, LambdaObserver(BindAddressDetailsFunction(this)))
        summaryViewModel.stateLiveData.observe(viewLifecycleOwner, LambdaObserver(MaybeDisableUiFunction(this)))

        // A position whose country is BR gets the bank account label. Any other country gets the
        // IBAN label.
        val labelAccountText = if (summaryViewModel.getPosition().countryCode2 == Country.BR) {
            getString(R.string.txt_label_bank_account)
        } else {
            getString(R.string.txt_label_iban)
        }

        binding.viewBanking.txtLabelAccount.text = labelAccountText
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_confirm_delivery_summary, container, false).also {
            binding = FragmentConfirmDeliverySummaryBinding.bind(it)
            infoBinding = AddressFormBinding.bind(binding.root)
            sheetBinding = ListingItemBinding.bind(binding.root)
        }
    }
}
