/*
 * Turns taps on the price keypad into edits of the price text. The decimal key adds a point at
 * most once. Digit keys append the integer parsed from their label.
 */
package app.listing

import android.view.View
import android.widget.TextView
import com.mypopsy.android.R

class KeypadClickListener(private val fragment: PriceFragment) : View.OnClickListener{

    override fun onClick(v: View) {
        val zero = PriceFragment.ZERO
        when(v.id) {
            R.id.btn_comma -> {
                val priceText = fragment.binding.txtPrice
                // A point is refused when the field allows no fraction digits or the text already
                // contains one.
                val noComma = priceText.maximumFractionDigits <= 0
                val hasComma = priceText.getPriceText().contains('.')
                if (noComma|| hasComma)
                    return
                val newText = priceText.getPriceText() + '.'
                priceText.setPriceText(newText)
                priceText.updateDisplay()
            }
            R.id.btn_00 -> {
                // This key appends its parsed label value twice.
                val digit = (v as TextView).text.toString().toInt()
                fragment.binding.txtPrice.appendDigit(digit)
                fragment.binding.txtPrice.appendDigit(digit)
            }
            else -> {
                // Any other keypad child is cast to TextView and its label parsed as an integer. A
                // non-TextView child or a non-numeric label throws here.
                val digit = (v as TextView).text.toString().toInt()
                fragment.binding.txtPrice.appendDigit(digit)
            }
        }
    }

}
