package app.delivery.summary

import androidx.lifecycle.Observer
import lanviria.delivery.create.summary.view.CreateDeliverySummaryFragment

class FragmentRefreshObserver(private val fragment: CreateDeliverySummaryFragment) :
        Observer<Unit> {
    override fun onChanged(data: Unit) {
        // Every refresh re-checks the scroll position, so payment stays enabled only at the
        // bottom.
        fragment.setPaymentButtonsEnabled(fragment.isAtBottom())
    }
}
