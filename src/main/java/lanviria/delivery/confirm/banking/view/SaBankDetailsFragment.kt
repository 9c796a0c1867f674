/*
 * Collects a beneficiary name, IBAN, bank and city for a bank-details form, and builds a
 * BankDetails from the current view state. The view binding is inflated in onCreateView. Every
 * other member reads it, so they all need that step to have run first. observeDetails fills both
 * spinners from view-model lists and preselects any stored bank name and city. setupViews wires
 * text watchers and spinner listeners into FourFieldsValidator, whose result enables the save
 * button, and tapping save hides the keyboard and calls submitDetails.
 */
package lanviria.delivery.confirm.banking.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.mypopsy.android.R
import app.bankdetails.BeneficiaryNameValidator
import app.bankdetails.IbanValidator
import databinding.FragmentSaBankingDetailsBinding
import lanviria.extensions.getColorCompat
import payment.form.CardNumberWatcher
import payment.form.FourFieldsValidator
import lanviria.delivery.confirm.banking.data.BankDetails
import validation.ValidatorTextWatcher
import app.view.util.bindSpinnerEntries
import app.view.util.hideKeyboard
import app.view.util.setOnSearchActionListener
import app.view.util.setOnSpinnerItemSelected
import app.delivery.switchmaps.TextLengthWatcher

class SaBankDetailsFragment : BaseBankDetailsFragment() {

    /**
     * The validator is built on the first access of formValidator, not when the fragment is
     * constructed.
     */
    private val formValidatorLazy = lazy { FourFieldsValidator(saveAction) }
    val formValidator by formValidatorLazy
    lateinit var binding: FragmentSaBankingDetailsBinding

    override fun updateDetailsView(bankDetails: BankDetails) {
        with(binding) {
            editName.setText(bankDetails.beneficiary)
            editIban.setText(bankDetails.iban)
        }
    }

    /**
     * Read fresh from the widgets on each access, so it reflects unsaved edits; both casts expect
     * each spinner's selected item to be a String.
     */
    override val details: BankDetails get() {
        return BankDetails(
            beneficiary = binding.editName.text.toString(),
            bankName = binding.spinnersBank.selectedItem as String,
            iban = binding.editIban.text.toString(),
            city = binding.spinnerCities.selectedItem as String
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the returned root is attached by the fragment framework.
        binding = FragmentSaBankingDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun observeDetails() {
        super.observeDetails()
        val cities = resources.getStringArray(R.array.sa_cities).toList()
        val banks = resources.getStringArray(R.array.banks_sa).toList()
        // On each emission the bank spinner is rebound and given the stored bank name as its
        // selection; setLoading(true) hides the bank progress and enables the spinner.
        viewModel.loadBanks(banks).observe(viewLifecycleOwner, Observer {
            setLoading(true)
            bindSpinnerEntries(binding.spinnersBank,
                R.string.txt_label_bank,
                it,
                binding.spinnersBank,
                viewModel.bankDetailsLiveData.value?.bankName
            )
        })
        viewModel.loadCities(cities).observe(viewLifecycleOwner, Observer {
            setLoading(true)
            bindSpinnerEntries(binding.spinnerCities,
                R.string.txt_label_city,
                it,
                binding.spinnerCities,
                viewModel.bankDetailsLiveData.value?.city
            )
        })
        // Once a save completes, the city progress is hidden and the city spinner is enabled
        // again.
        viewModel.saveDoneLiveData.observe(viewLifecycleOwner, Observer {
            setLoading(true)
            binding.progressCity.isGone = true
            binding.spinnerCities.isEnabled = true
        })
    }

    override fun setupViews() {
        setLoading(false)
        with(binding) {
            // Posting defers the check until after layout, so canScrollVertically(1) sees measured
            // content; the divider shows only while more content lies below.
            scroll.post {
                divider.isVisible = scroll.canScrollVertically(1)
            }
            // Position 0 counts as no bank chosen, so picking it passes bankSelected = false and
            // the button takes whatever update returns.
            spinnersBank.setOnSpinnerItemSelected { _, _, position, _ ->
                btnSave.isEnabled = formValidator.update(
                    bankSelected = position != NO_SELECTION
                )
            }
            spinnerCities.setOnSpinnerItemSelected { _, _, position, _ ->
                btnSave.isEnabled = formValidator.update(
                    citySelected = position != NO_SELECTION,
                )
            }
            btnSave.setOnClickListener {
                root.hideKeyboard()
                submitDetails()
            }
        }
        // The keyboard's search action moves the user on by opening the bank spinner.
        binding.editName.setOnSearchActionListener { binding.spinnersBank.performClick() }
        val minLength = beneficiaryLengthRange.first
        val maxLength = beneficiaryLengthRange.second
        binding.editIban.addTextChangedListener(
            ValidatorTextWatcher(
                IbanValidator(this, getString(R.string.error_invalid_iban))
            )
        )
        // A second watcher on the same field, so each IBAN edit runs both the validator and this
        // highlighter.
        binding.editIban.addTextChangedListener(
            CardNumberWatcher(
                highlightColor = requireContext().getColorCompat(R.color.gray_02)
            )
        )
        binding.editName.addTextChangedListener(
            TextLengthWatcher(minLength, maxLength, BeneficiaryNameValidator(this))
        )
    }

    // Passing true hides the bank progress and enables the bank spinner.
    fun setLoading(loading: Boolean) {
        binding.progressBank.isVisible = !loading
        binding.spinnersBank.isEnabled = loading
    }

    companion object {
        /**
         * Spinner position 0 is treated as nothing selected.
         */
        private const val NO_SELECTION = 0
    }
}
