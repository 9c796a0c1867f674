/*
 * Mirrors presence updates onto the summary screen's active label until the flow completes.
 */
package app.delivery.summary

import android.view.View
import app.presence.Presence
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import lanviria.delivery.create.summary.view.CreateDeliverySummaryFragment

class ActiveStatusCollector(
    private val flow: Flow<Presence?>,
    private val fragment: CreateDeliverySummaryFragment
) {

    suspend fun collect() {
        flow.collect {
            // A null presence leaves the label in its last state instead of hiding it.
            if (it != null) {
                fragment.binding.txtActive.visibility = if (it.isActive) View.VISIBLE else View.GONE
            }
        }
    }
}
