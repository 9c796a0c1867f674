/*
 * Starts the sell button's scale animation; the ?. skips it when scaleAnimator returns null.
 */
package app.attrs

import android.view.View
import app.view.util.scaleAnimator
import lanviria.HomeActivity

class ShowSellButtonAction(private val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.btnSell.scaleAnimator(true, View.GONE)?.start()
    }
}
