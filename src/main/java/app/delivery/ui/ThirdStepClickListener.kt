/*
 * Forwards a click to the step indicator's third-step callback, if one is set.
 */
package app.delivery.ui

import android.view.View

class ThirdStepClickListener(private val stepIndicator: StepIndicatorView) : View.OnClickListener {

    override fun onClick(view: View) {
        stepIndicator.thirdStepListener?.invoke()
    }
}
