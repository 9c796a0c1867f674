/*
 * Shows a form of bank details, fills it from the view model and reads it back as a BankDetails.
 * onCreateView inflates the binding, which setupViews, observeDetails, bindBanks and details all
 * use, so none of them may run before it. setupViews wires the bank spinner, the save button,
 * length watchers and listeners; observeDetails copies each stored BankDetails into the fields and
 * rebinds the spinner when loadBanks emits. On save, the details getter gathers the field values,
 * turning account type into code 1 or 2 and the account number into digits only.
 */
package lanviria.delivery.confirm.banking.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.bankdetails.AccountErrorVisibility
import app.bankdetails.AccountTypeChangeListener
import app.bankdetails.AgencyErrorVisibility
import app.bankdetails.BeneficiaryErrorVisibility
import app.bankdetails.ClearAccountInput
import app.bankdetails.ClearCpfInput
import app.bankdetails.ClickSaveButton
import app.bankdetails.SaveButtonEnabler
import com.mypopsy.android.R
import app.ui.binding.FragmentBrBankingDetailsBinding
import lanviria.extensions.getIntegerPair
import lanviria.delivery.confirm.banking.data.BankDetails
import payment.form.FieldsValidator
import app.view.util.bindSpinnerEntries
import app.view.util.hideKeyboard
import app.view.util.setOnSearchActionListener
import app.view.util.setOnSpinnerItemSelected
import app.delivery.switchmaps.TextLengthWatcher

class BrBankDetailsFragment : BaseBankDetailsFragment() {

    /**
     * Being lateinit, any read before onCreateView assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentBrBankingDetailsBinding

    /**
     * Built on first use, so it is only created once saveAction can be read.
     */
    val validator: FieldsValidator by lazy { FieldsValidator(saveAction) }

    private val bankNames: List<String> by lazy {
        resources.getStringArray(R.array.br_banks).toList()
    }

    /**
     * Holds the minimum and maximum length from two integer resources; lazy because requireContext
     * needs the fragment to be attached.
     */
    private val accountLengthRange: Pair<Int, Int> by lazy {
        getIntegerPair(requireContext(), R.integer.br_account_min_length, R.integer.br_account_max_length)
    }

    private val agencyLengthRange: Pair<Int, Int> by lazy {
        getIntegerPair(requireContext(), R.integer.br_agency_min_length, R.integer.br_agency_max_length)
    }

    /**
     * Account type codes other than 1 or 2 leave both radio buttons as they were.
     */
    override fun updateDetailsView(bankDetails: BankDetails) {
        binding.editName.setText(bankDetails.beneficiary)
        binding.txtInputCpf.setText(bankDetails.cpf)
        binding.editAgencia.setText(bankDetails.agency)
        binding.editBankAccount.setText(bankDetails.iban)
        binding.radioGroup.isSelected = false
        when (bankDetails.accountType) {
            1 -> binding.radioChecking.isChecked = true
            2 -> binding.radioSavings.isChecked = true
        }
    }

    override val details: BankDetails get() {
        val name = binding.editName.text.toString()
        val agency = binding.editAgencia.text.toString()
        val cpf = binding.txtInputCpf.getNumbersAsText()
        // The unchecked cast fails if the spinner has no selected item.
        val bankName = binding.spinnersBank.selectedItem as String

        // Codes 1 (checking) and 2 (savings) must match those read back in updateDetailsView; with
        // no button checked this throws IllegalStateException.
        val accountType = when (binding.radioGroup.checkedRadioButtonId) {
            binding.radioChecking.id -> 1
            binding.radioSavings.id -> 2
            else -> error("Unknown type")
        }
        // Keeps only ASCII digits, so "12.345-6" becomes "123456"; the agency, by contrast, is
        // kept exactly as typed.
        val iban = binding.editBankAccount.text.toString().filter { it in '0'..'9' }
        return BankDetails(
            beneficiary = name,
            cpf = cpf,
            bankName = bankName,
            accountType = accountType,
            iban = iban,
            agency = agency
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The superclass result is discarded; the returned view is always the binding root.
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentBrBankingDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun observeDetails() {
        super.observeDetails()
        viewModel.bankDetailsLiveData.observe(viewLifecycleOwner, ::updateDetailsView)
        // The resource bank list goes to loadBanks, and each list it emits rebinds the spinner.
        viewModel.loadBanks(bankNames).observe(viewLifecycleOwner) { bindBanks(it) }
    }

    override fun setupViews() {
        binding.scroll.run {
            // Posting waits until layout, so canScrollVertically(1) sees measured content; the
            // divider shows only when content extends below the visible area.
            post { binding.divider.isVisible = canScrollVertically(1) }
        }
        with(binding.spinnersBank) {
            setTitle(getString(R.string.txt_label_bank))
            setPositiveButton(getString(android.R.string.ok))
            // The flag is true for any real position, and the validator's answer decides whether
            // save is enabled.
            setOnSpinnerItemSelected { _, _, position, _ ->
                binding.btnSave.isEnabled = validator.update(selection = position >= 0)
            }
        }
        binding.btnSave.setOnClickListener {
            binding.root.hideKeyboard()
            submitDetails()
        }
        // Binds the resource list at once so the spinner has entries before loadBanks emits.
        bindBanks(bankNames)
        with(binding) {
            txtInputCpf.validCallback = SaveButtonEnabler(this@BrBankDetailsFragment)

            // Each field gets its own min and max length range together with a handler of its own
            // for the out-of-range case.
            editBankAccount.addTextChangedListener(
                TextLengthWatcher(accountLengthRange, AccountErrorVisibility(this@BrBankDetailsFragment))
            )
            editAgencia.addTextChangedListener(
                TextLengthWatcher(agencyLengthRange, AgencyErrorVisibility(this@BrBankDetailsFragment))
            )
            editName.addTextChangedListener(
                TextLengthWatcher(beneficiaryLengthRange, BeneficiaryErrorVisibility(this@BrBankDetailsFragment))
            )
            radioGroup.setOnCheckedChangeListener(AccountTypeChangeListener(this@BrBankDetailsFragment))
            editName.setOnSearchActionListener(ClearCpfInput(this@BrBankDetailsFragment))
            txtInputCpf.editText?.setOnSearchActionListener(ClickSaveButton(this@BrBankDetailsFragment))
            editName.setOnSearchActionListener(ClearAccountInput(this@BrBankDetailsFragment))
        }
    }

    fun bindBanks(bankNames: List<String>) {
        with(binding) {
            // Preselects the bank named in the currently stored details, or passes null when none
            // have loaded yet.
            bindSpinnerEntries(spinnersBank, null, bankNames, spinnersBank, viewModel.bankDetailsLiveData.value?.bankName)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
