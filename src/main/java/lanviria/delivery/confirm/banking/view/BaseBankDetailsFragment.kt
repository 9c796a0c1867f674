/*
 * Abstract base for bank details forms. After the host activity is created, it takes a view model
 * factory from the host's component, then calls setupViews and observeDetails in that order.
 * Loaded bank details reach the subclass through updateDetailsView, and saved details are passed
 * to the host's showDetails. submitDetails saves the form, logs an event to every analytics
 * tracker and hands the same details to the host.
 */
package lanviria.delivery.confirm.banking.view

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.bankdetails.BankDetailsViewModel
import base.BaseFragment
import com.mypopsy.android.R
import lanviria.extensions.getIntegerPair
import lanviria.delivery.confirm.banking.data.BankDetails
import lanviria.di.DaggerAppComponent

abstract class BaseBankDetailsFragment : BaseFragment() {

    /**
     * This is set in onActivityCreated; reading viewModel earlier reaches this unset lateinit and
     * throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    open val viewModel: BankDetailsViewModel by viewModels(
            factoryProducer = {viewModelFactory})

    /**
     * The pair is read from resources on first access, which needs the fragment to be attached.
     */
    val beneficiaryLengthRange: Pair<Int, Int> by lazy {
        getIntegerPair(requireContext(),
                R.integer.bank_beneficiary_min_length,
                R.integer.bank_beneficiary_max_length)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model factory comes from the hosting activity's component
        requireActivity().apply {
            // The host must implement BankingDetailsSelectable and hold a DeliveryComponentImpl
            // component, or these casts throw ClassCastException.
            viewModelFactory = (this as BankingDetailsSelectable).component
                    .let {it as DaggerAppComponent.DeliveryComponentImpl}
                    .createViewModelFactory()
        }
        setupViews()
        observeDetails()
    }

    // Event handlers

    fun submitDetails() {
        // details is read once, so the saved value and the value given to the host are the same.
        val details = this.details
        viewModel.saveDetails(details)
        viewModel.analytics.trackers.forEach {
            it.logEvent("delivery_confirm_set_banking_details")
        }
        (activity as BankingDetailsSelectable).updateDetails(details)
    }

    // Observe data

    open fun observeDetails() {
        // Tying observers to viewLifecycleOwner removes them when the view is destroyed.
        viewModel.savedDetailsLiveData.observe(viewLifecycleOwner, Observer { details ->
            (activity as BankingDetailsSelectable).showDetails(details)
        })
        viewModel.bankDetailsLiveData.observe(viewLifecycleOwner, Observer { details ->
            updateDetailsView(details)
        })
    }

    /**
     * details is read when this runs; unlike submitDetails, it neither logs nor notifies the host.
     */
    val saveAction: () -> Unit = {
        viewModel.saveDetails(details)
    }

    abstract val details: BankDetails

    abstract fun updateDetailsView(details: BankDetails)

    abstract fun setupViews()

}
