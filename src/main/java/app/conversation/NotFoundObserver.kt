/*
 * Shows a short 404 toast on the activity and then closes it, so the screen is left when the
 * conversation isn't found.
 */
package app.conversation

import android.widget.Toast
import androidx.lifecycle.Observer
import com.mypopsy.android.R
import lanviria.conversation.view.ConversationActivity

internal class NotFoundObserver(private val activity: ConversationActivity) : Observer<Unit> {
    override fun onChanged(unused: Unit) {
        Toast.makeText(activity, R.string.exception_http_404, Toast.LENGTH_SHORT).show()
        activity.finish()
    }
}
