/*
 * Turns any no-argument lambda into a click listener that ignores the clicked view.
 */
package app.attrs

import android.view.View

class InvokeActionClickListener(private val action: () -> Unit) : View.OnClickListener {

    override fun onClick(view: View) {
        action()
    }

}
