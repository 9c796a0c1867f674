/*
 * Finishes the hosting activity on each non-null emission of the Unit stream. Null emissions are
 * ignored.
 */
package app.profile.listeners

import kotlinx.coroutines.flow.Flow
import lanviria.profile.myProfile.view.LoggedUserProfileFragment

class FinishActivityCollector(private val flow: Flow<Unit?>, private val fragment: LoggedUserProfileFragment) {
    suspend fun collect() {
        flow.collect {
            if (it != null) {
                fragment.requireActivity().finish()
            }
        }
    }
}
