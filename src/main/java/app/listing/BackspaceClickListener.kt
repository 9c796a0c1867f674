/*
 * Handles the backspace key of the price keypad by dropping the last typed character from the
 * fragment's price text and then redrawing it.
 */
package app.listing

import android.view.View

class BackspaceClickListener(private val fragment: PriceFragment)  :  View.OnClickListener{

    override fun onClick(v: View) {
        val priceText = fragment.binding.txtPrice
        val price = priceText.getPriceText()
        if (price != "0") {
            // A trailing decimal point is removed together with the digit before it
            val newValue = when {
                // Examples: "7" becomes "0", "12." becomes "1", and "5." reaches the else branch
                // and becomes "0".
                price.length <= 1 -> "0"
                price.last() != '.' -> price.dropLast(1)
                price.length > 2 -> price.dropLast(2)
                else -> "0"
            }
            priceText.setPriceText(newValue)
        }
        priceText.updateDisplay()
    }
}
