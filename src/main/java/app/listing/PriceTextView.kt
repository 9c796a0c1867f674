package app.listing

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.Currency

/**
 * The price typed on the wizard's keypad, shown with its currency symbol. The digits are kept as
 * text with '.' as the separator; a digit that would go past the currency's fraction digits or
 * the length limit is refused through the error listener.
 */
class PriceTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    private var priceText = "0"
    private var currency: Currency? = null
    private var valueListener: ((String) -> Unit)? = null
    private var errorListener: (() -> Unit)? = null

    var maximumFractionDigits = 2

    fun setValueListener(listener: (String) -> Unit) {
        valueListener = listener
    }

    fun setErrorListener(listener: () -> Unit) {
        errorListener = listener
    }

    fun getPriceText(): String = priceText

    fun setPriceText(text: String) {
        priceText = text
    }

    fun setPrice(price: String?) {
        priceText = price ?: "0"
        text = display()
    }

    fun setCurrency(currency: Currency) {
        this.currency = currency
        maximumFractionDigits = currency.defaultFractionDigits
        text = display()
    }

    fun appendDigit(digit: Int) {
        val next = if (priceText == "0") digit.toString() else priceText + digit
        if (next.substringAfter('.', "").length > maximumFractionDigits || next.length > MAX_LENGTH) {
            errorListener?.invoke()
            return
        }
        priceText = next
        updateDisplay()
    }

    /**
     * Shows the price and hands it to the value listener.
     */
    fun updateDisplay() {
        text = display()
        valueListener?.invoke(priceText)
    }

    private fun display() = (currency?.symbol ?: "") + priceText

    companion object {
        private const val MAX_LENGTH = 9
    }
}
