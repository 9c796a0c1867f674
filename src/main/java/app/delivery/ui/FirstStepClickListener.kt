/*
 * Forwards a click to the step indicator's first-step callback, if one is set.
 */
package app.delivery.ui

import android.view.View

class FirstStepClickListener(private val stepIndicator: StepIndicatorView) : View.OnClickListener {

    override fun onClick(view: View) {
        stepIndicator.firsStepListener?.invoke()
    }
}
