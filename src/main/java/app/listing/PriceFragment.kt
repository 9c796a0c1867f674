/*
 * Hosts the price step of the listing wizard. It inflates the price layout, wires the keypad,
 * backspace, next and price-field listeners, and observes the activity-scoped view model state.
 * onCreateView sets binding before onActivityCreated runs. The listeners reach txtPrice through
 * binding. viewModel must not be read before onActivityCreated assigns viewModelFactory.
 */
package app.listing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.PriceBinding
import app.wizard.ListingSection
import com.mypopsy.android.R
import java.text.DecimalFormatSymbols
import lanviria.selling.view.SellingActivity

class PriceFragment : Fragment() {

    /**
     * Public because the listener classes reach txtPrice and the buttons through it.
     */
    lateinit var binding: PriceBinding
    private lateinit var headerBinding: PriceBinding

    private lateinit var viewModelFactory : ViewModelProvider.Factory
    val viewModel: ListingViewModel by activityViewModels { viewModelFactory }


        override fun onActivityCreated(savedInstanceState: Bundle?) {
            super.onActivityCreated(savedInstanceState)
            val appComponent = (requireActivity() as SellingActivity).appComponent()
            viewModelFactory = appComponent.createViewModelFactory()

            // The indicator reads as step 2 of as many steps as ListingSection has values.
            val size = ListingSection.values().size
            headerBinding.txtStepIndicator.text =
                getString(R.string.msg_wizard_step_indicator, 2, size)

            // Every keypad child shares one KeypadClickListener type, which branches on the tapped
            // view's id.
            binding.containerPad.children.forEach {
                it.setOnClickListener(KeypadClickListener(this))
            }

           // The key label follows the default locale's decimal separator, while the price text
           // itself is edited with '.'.
           val symbols = DecimalFormatSymbols()
            binding.btnComma.text = symbols.decimalSeparator.toString()
            binding.btnBackspace.setOnClickListener(BackspaceClickListener(this))
            binding.btnBackspace.setOnLongClickListener(ClearLongClickListener(this))
            binding.btnPriceNext.setOnClickListener(WizardNextClickListener(this))

            binding.txtPrice.setValueListener(PriceValueListener(this));
            binding.txtPrice.setErrorListener(AnimateWrongPriceAction(this))

            // The fragment is the lifecycle owner, so PriceObserver receives the current state
            // once the fragment is started.
            viewModel.state.observe(this, PriceObserver(this))
        }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_price, container, false)

        binding = PriceBinding.bind(view)
        headerBinding = PriceBinding.bind(binding.root)
        return binding.root
    }


    companion object {
        const val ZERO = 0
    }
}
