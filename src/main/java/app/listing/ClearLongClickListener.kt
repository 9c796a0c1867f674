/*
 * Resets the fragment's price text to "0" on a long press of the backspace key and redraws it.
 */
package app.listing

import android.view.View

/**
 * Clears current price value
 */
class ClearLongClickListener(private val fragment: PriceFragment)  : View.OnLongClickListener{

    override fun onLongClick(v: View?): Boolean {
        with(fragment.binding.txtPrice) {
            setPriceText("0")
            updateDisplay()
        }
        // Returning true consumes the long press, so the backspace click does not also run.
        return true
    }

}
