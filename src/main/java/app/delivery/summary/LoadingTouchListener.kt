/*
 * Returns true, consuming the touch, whenever the wizard's current state reports isFinal;
 * checkNotNull throws if stateLiveData has no value yet.
 */
package app.delivery.summary

import android.view.MotionEvent
import android.view.View
import lanviria.delivery.create.summary.view.CreateDeliverySummaryFragment

class LoadingTouchListener(private val fragment: CreateDeliverySummaryFragment) :
        View.OnTouchListener {
    // Consumes touches while loading
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return checkNotNull(fragment.wizardViewModel.stateLiveData.value).isFinal()
    }
}
