/*
 * Streams the user's presence into the view model's online flow as active flags.
 */
package app.profile2

import kotlinx.coroutines.flow.FlowCollector

class FetchPresenceCoroutine (private val viewModel: ProfileViewModel, private val userKey: String) {
    suspend operator fun invoke() {
        // A null flow from onUserPresence means nothing is collected.
        viewModel.presenceManager.onUserPresence(userKey)?.collect(PresenceMapCollector(object : FlowCollector<Boolean?> {
            override suspend fun emit(value: Boolean?) {
                viewModel.online.emit(value)
            }
        }))
    }
}
