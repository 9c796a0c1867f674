/*
 * Collects a Brazilian delivery address and phone number, filling address fields from a postal
 * code lookup or a place picker, then validates and submits them. Typing a nine-character CEP or
 * returning from the picker calls viewModel.requestAddressWithCep. Two collectors, each given this
 * fragment, run while it is started. On confirm, submit checks every required layout and, only if
 * all pass, sends a CepFormInput and the save-data checkbox state to viewModel.sendPosition.
 */
package lanviria.delivery.address.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import com.google.android.material.textfield.TextInputLayout
import com.mypopsy.android.R
import country.Country
import databinding.FragmentBrazilDeliveryPositionPickerBinding
import address.form.CepFormInput
import app.delivery.picker.AddressResultCollector
import app.delivery.picker.LoadingStateCollector
import app.delivery.picker.BrazilDeliveryPositionPickerViewModel
import app.format.PostalCodeFormatter
import javax.inject.Inject
import lanviria.app.LanviriaApp
import lanviria.places.view.PlacePickerActivity
import app.extensions.viewBinding
import app.view.util.showKeyboard

class BrazilDeliveryPositionPickerFragment : BaseFragment() {

    val binding by viewBinding(FragmentBrazilDeliveryPositionPickerBinding::bind)

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * The factory lambda runs only on first access, so factory must be set by then; onCreateView
     * injects it and onViewCreated assigns it again before any listener can read viewModel.
     */
    val viewModel by viewModels<BrazilDeliveryPositionPickerViewModel> { factory }

    /**
     * Registered at construction, since result launchers must be registered before the fragment is
     * created. A null result means the picker returned no place and leaves the form unchanged.
     * Setting editCep here also runs the text watchers added in onViewCreated.
     */
    val pickerLauncher = registerForActivityResult(PlacePickerActivity.PlacePickerContract()) {
        if (it != null) {
            binding.editCep.setText(it.postalCode)
            binding.txtNumber.setText(it.number)
            // A complete CEP is nine characters long once formatted
            if (it.postalCode.length == 9) viewModel.requestAddressWithCep(it.postalCode)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        LanviriaApp.component().inject(this)
        return inflater.inflate(R.layout.fragment_brazil_delivery_position_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        factory = LanviriaApp.component().deliveryComponent().build().createViewModelFactory()

        binding.editCep.showKeyboard()
        binding.editCep.addTextChangedListener(PostalCodeFormatter())
        // The current CEP text is passed to the picker as its input.
        binding.btnMap.setOnClickListener { pickerLauncher.launch(binding.editCep.text.toString()) }
        binding.btnConfirm.setOnClickListener { submit() }
        binding.txtPhoneLayout.country = Country.BR
        // Runs after the formatter's watcher because it was added later. Every edit clears the CEP
        // error, and a lookup is requested once the text reaches nine characters, e.g.
        // "12345-678".
        binding.editCep.addTextChangedListener(
            afterTextChanged = { cep ->
                binding.editCepLayout.error = ""
                val postal = cep?.toString().orEmpty()
                if (postal.length == 9) viewModel.requestAddressWithCep(postal)
            }
        )
        // Posted so the scroll view has been laid out and its height is known; e.g. a 1200 px
        // scroll view gives the form 600 px of bottom padding, letting its last fields scroll up
        // to mid-view.
        binding.scrollView.post {
            val height = binding.scrollView.height / 2
            binding.containerForm.updatePadding(bottom = height)
        }
        // launchWhenStarted pauses each collection while the fragment is below STARTED.
        lifecycleScope.launchWhenStarted { LoadingStateCollector(this@BrazilDeliveryPositionPickerFragment).collect() }
        // Only a host implementing AddressPickerListener is told of the chosen address.
        lifecycleScope.launchWhenStarted { AddressResultCollector(this@BrazilDeliveryPositionPickerFragment).collect() }
    }

    private fun submit() {
        clearErrors()
        // Every field is checked before the results are combined, so each empty field shows its
        // error at once rather than stopping at the first.
        val cep = validateLayout(binding.editCepLayout)
        val state = validateLayout(binding.txtStateLayout)
        val city = validateLayout(binding.txtCityLayout)
        val district = validateLayout(binding.txtNeighborhoodLayout)
        val street = validateLayout(binding.txtStreetLayout)
        val number = validateLayout(binding.txtNumberLayout)
        val info = validateLayout(binding.txtInfoLayout)
        val phone = validateLayout(binding.txtPhoneLayout)
        val addrOk = cep && state && city && district && street && number && info

        if (!addrOk || !phone) return
        viewModel.sendPosition(
            CepFormInput(
                state = binding.txtState.text.toString(),
                city = binding.txtCity.text.toString(),
                neighborhood = binding.txtNeighborhood.text.toString(),
                cep = binding.editCep.text.toString(),
                street = binding.txtStreet.text.toString(),
                number = binding.txtNumber.text.toString(),
                details = binding.txtInfo.text.toString().takeIf { it.isNotEmpty() },
                phone = binding.txtPhoneLayout.cleanedPhone,
            ),
            binding.checkSaveData.isChecked,
        )
    }

    fun clearErrors() {
        binding.editCepLayout.error = null
        binding.txtCityLayout.error = null
        binding.txtInfoLayout.error = null
        binding.txtNeighborhoodLayout.error = null
        binding.txtStateLayout.error = null
        binding.txtNumberLayout.error = null
        binding.txtPhoneLayout.error = null
    }

    /**
     * Disables every input layout and the confirm button and shows the progress bar while loading;
     * passing false reverses all three.
     */
    fun setLoading(loading: Boolean) {
        setFieldsEnabled(!loading)
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        binding.btnConfirm.isEnabled = !loading
    }

    fun setFieldsEnabled(enabled: Boolean) {
        binding.editCepLayout.isEnabled = enabled
        binding.txtStateLayout.isEnabled = enabled
        binding.txtCityLayout.isEnabled = enabled
        binding.txtNeighborhoodLayout.isEnabled = enabled
        binding.txtStreetLayout.isEnabled = enabled
        binding.txtNumberLayout.isEnabled = enabled
        binding.txtInfoLayout.isEnabled = enabled
        binding.txtPhoneLayout.isEnabled = enabled
    }

    /**
     * Returns null when value has text, otherwise the required-field message with field inserted,
     * so a non-null result means invalid.
     */
    fun requiredFieldError(value: String?, field: String?): String? =
        if (value.isNullOrEmpty()) getString(R.string.error_field_is_required, field) else null

    /**
     * Uses the layout's hint as the field name in the message. A failing field also gets
     * showKeyboard on its edit text, so with several failures the last one checked in submit is
     * the last to get it.
     */
    fun validateLayout(layout: TextInputLayout): Boolean {
        val error = requiredFieldError(layout.editText?.text.toString(), layout.hint.toString())
        return if (error == null) {
            layout.error = null
            true
        } else {
            layout.editText?.run { showKeyboard() }
            layout.error = error
            false
        }
    }

    companion object {
        fun newInstance() = BrazilDeliveryPositionPickerFragment()
    }
}
