/*
 * Forwards a click to the step indicator's second-step callback, if one is set.
 */
package app.delivery.ui

import android.view.View

class SecondStepClickListener(private val stepIndicator: StepIndicatorView) : View.OnClickListener {

    override fun onClick(view: View) {
        stepIndicator.secondStepListener?.invoke()
    }
}
