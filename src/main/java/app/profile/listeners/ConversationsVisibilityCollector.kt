/*
 * Keeps the conversations title and counter in step with a nullable Boolean stream for as long as
 * collect() runs. Null emissions are skipped, so both views keep their last visibility.
 */
package app.profile.listeners

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.Flow
import lanviria.profile.myProfile.view.LoggedUserProfileFragment

class ConversationsVisibilityCollector(private val flow: Flow<Boolean?>, private val fragment: LoggedUserProfileFragment) {

    suspend fun collect() {
        flow.collect { hasConversations ->
            if (hasConversations != null) {
                // Title and counter are shown or hidden together.
                fragment.binding.txtTitleConversations.isVisible = hasConversations
                fragment.binding.txtActiveConversations.isVisible = hasConversations
            }
        }
    }
}
