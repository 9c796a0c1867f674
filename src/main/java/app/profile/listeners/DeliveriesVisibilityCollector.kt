/*
 * Mirrors a nullable Boolean stream onto the deliveries title and in-progress label, showing or
 * hiding both together. Null emissions leave both views as they were.
 */
package app.profile.listeners

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.Flow
import lanviria.profile.myProfile.view.LoggedUserProfileFragment

class DeliveriesVisibilityCollector(private val flow: Flow<Boolean?>, private val fragment: LoggedUserProfileFragment) {

    suspend fun collect() {
        flow.collect { hasDeliveries ->
            if (hasDeliveries != null) {
                fragment.binding.txtTitleDeliveries.isVisible = hasDeliveries
                fragment.binding.txtDeliveriesInProgress.isVisible = hasDeliveries
            }
        }
    }
}
