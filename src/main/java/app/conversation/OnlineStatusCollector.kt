/*
 * Collects an online-status flow and shows it as a start drawable on the toolbar subtitle. The
 * call suspends for as long as the flow keeps emitting.
 */
package app.conversation

import app.extensions.setStartDrawables
import app.view.util.requireDrawable
import kotlinx.coroutines.flow.Flow
import lanviria.conversation.view.ConversationActivity
import com.mypopsy.android.R

class OnlineStatusCollector(
    private val flow: Flow<Boolean?>,
    private val activity: ConversationActivity
) {
    suspend fun collectOnlineStatus() {
        flow.collect { isOnline ->
            if (isOnline != null) {
                val drawable = if (isOnline) {
                    activity.requireDrawable(R.drawable.online_indicator)
                } else {
                    null
                }
                activity.binding.txtToolbarSubtitle.setStartDrawables(drawable)
            }
        }
    }
}
