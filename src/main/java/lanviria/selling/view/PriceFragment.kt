/*
 * Runs the price step of a selling wizard. A themed layout with a numeric keypad feeds key presses
 * into the txtPrice view, and that view's value listener pushes each amount into an
 * activity-scoped SellingViewModel. Observers on that view model write the listing price and
 * currency back into the same view. Injection happens in onAttach, listeners are wired in
 * onViewCreated, and viewModel is only assigned in onActivityCreated, so handlers that call
 * viewModel depend on that step having run.
 */
package lanviria.selling.view

import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.mypopsy.android.R
import java.text.DecimalFormatSymbols
import java.util.Currency
import javax.inject.Inject
import lanviria.app.App
import lanviria.databinding.FragmentPriceBinding
import lanviria.selling.view.adapter.SellingNavigatorIndex
import lanviria.view.animation.ViewAnimatorFactory

class PriceFragment : Fragment() {
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: SellingViewModel
    private lateinit var binding: FragmentPriceBinding

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory is set before
        // onActivityCreated reads it.
        App.get(context).component().inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentPriceBinding.inflate(getThemedInflater(R.style.AppTheme_WizardSellActivity_Grey), container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoping to the activity means every fragment using the same activity and factory gets
        // one shared SellingViewModel; activity!! throws if the fragment has no activity.
        viewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(SellingViewModel::class.java)
        setupObservers()
    }

    private fun setupView() {
        binding.apply {
            bindStepTextIndicator()

            padListener = View.OnClickListener { view -> onNumberClick(view) }
            // The comma key shows the default locale's decimal separator, so its label is "," in
            // some locales and "." in others.
            btnComma.text = DecimalFormatSymbols().decimalSeparator.toString()
            btnBackspace.setOnClickListener { _ -> onBackspaceClick() }
            btnBackspace.setOnLongClickListener { _ -> onBackspaceLongClick() }
            btnPriceNext.setOnClickListener { nextScreen() }
            txtPrice.setValueListener { updateListingPrice(it) }
            txtPrice.setErrorListener { animateWrongPrice() }
        }
    }

    private fun setupObservers() {
        viewModel.onListingPrice().observe(this, Observer(this::onPriceChanged))
        // Null currency emissions are ignored, so txtPrice keeps whatever currency it last
        // received.
        viewModel.onListingCurrency().observe(this, Observer {
            if (it != null) {
                onCurrencyChanged(it)
            }
        })
    }

    private fun onPriceChanged(price: String) {
        binding.txtPrice.price = price
    }

    private fun onCurrencyChanged(currency: Currency) {
        binding.txtPrice.currency = currency
    }

    private fun onNumberClick(view: View) {
        binding.txtPrice.apply {
            when (view.id) {
                R.id.btn_comma -> addDecimalSeparator()

                // The double-zero key parses its label as a single integer, 0, and adds it twice,
                // so an entry of 12 becomes 1200.
                R.id.btn_00 -> {
                    val number = (view as TextView).text.toString().toInt()
                    addNumber(number)
                    addNumber(number)
                }

                else -> {
                    // Digit keys rely on purely numeric labels, because toInt throws
                    // NumberFormatException on anything else.
                    val number = (view as TextView).text.toString().toInt()
                    addNumber(number)
                }
            }
        }
    }

    private fun onBackspaceClick() {
        binding.txtPrice.removeLastNumber()
    }

    private fun onBackspaceLongClick(): Boolean {
        binding.txtPrice.resetPrice()
        // Returning true consumes the long press, so the plain click handler does not also remove
        // a digit.
        return true
    }

    private fun updateListingPrice(amount: String) {
        viewModel.setListingPrice(amount)
    }

    private fun animateWrongPrice() {
        ViewAnimatorFactory.nope(binding.txtPrice).start()
    }

    private fun getThemedInflater(@StyleRes theme: Int): LayoutInflater {
        // Cloning the inflater with a themed context applies the grey wizard style only to views
        // inflated through it.
        val inflater = layoutInflater.cloneInContext(ContextThemeWrapper(activity, theme))
        return inflater
    }

    private fun bindStepTextIndicator() {
        binding.apply {
            val step = position.position + 1 // steps are shown 1-based
            val count = SellingNavigatorIndex.values().size

            // If the binding has no header, the safe calls leave the step indicator unset.
            header?.txtStepIndicator?.text = getString(R.string.msg_wizard_step_indicator, step, count)
        }
    }

    /**
     * This is fixed to PRICE, so the indicator always reports this step's own index against the
     * total number of wizard steps.
     */
    internal val position: SellingNavigatorIndex
        get() = SellingNavigatorIndex.PRICE

    private fun nextScreen() {
        viewModel.nextScreen()
    }

    companion object {

        @JvmStatic
        fun newInstance(): PriceFragment {
            return PriceFragment()
        }
    }

}
