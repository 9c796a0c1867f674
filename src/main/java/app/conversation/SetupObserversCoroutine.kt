package app.conversation

import android.widget.Toast

import kotlinx.coroutines.flow.filterNotNull

import com.mypopsy.android.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import lanviria.conversation.view.ConversationActivity

class SetupObserversCoroutine(
    private val scope: CoroutineScope,
    private val activity: ConversationActivity
) {
    fun setupObservers() {
        scope.launch {
            // Every notFoundState emission shows a not-found toast and finishes the activity. This is
            // the exit path for a conversation that cannot be loaded.
            activity.viewModel.notFoundState.filterNotNull().collect {
                Toast.makeText(activity, R.string.exception_http_404, Toast.LENGTH_SHORT).show()
                activity.finish()
            }
        }
    }
}
