/*
 * Ignores the emitted value and recomputes the sell button's visibility from the view model. The
 * button is shown when the check passes and removed from layout otherwise.
 */
package app.attrs

import android.view.View
import androidx.lifecycle.Observer
import lanviria.HomeActivity

class SellButtonObserver(
    val activity: HomeActivity,
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        activity
            .binding
            .btnSell
            .visibility =
                if (activity.viewModel.isNotListingsOrPositionMissing())
                    View.VISIBLE
                else
                    View.GONE
    }
}
