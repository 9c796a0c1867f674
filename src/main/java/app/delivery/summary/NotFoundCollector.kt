/*
 * Collects a flow of nullable Unit for the delivery summary screen. Null emissions are ignored,
 * and any non-null one shows a toast and finishes the activity.
 */
package app.delivery.summary

import com.mypopsy.android.R
import kotlinx.coroutines.flow.Flow
import lanviria.delivery.create.summary.view.CreateDeliverySummaryFragment
import lanviria.extensions.showQuickToast

/**
 * When the listing is gone, says so and closes the wizard.
 */
class NotFoundCollector(
    private val flow: Flow<Unit?>,
    private val fragment: CreateDeliverySummaryFragment
) {
    suspend fun collect() {
        flow.collect {
            if (it != null) {
                // requireContext and requireActivity throw if the fragment is detached when an
                // emission arrives.
                fragment.requireContext().showQuickToast(R.string.msg_listing_not_found)
                fragment.requireActivity().finish()
            }
        }
    }
}
