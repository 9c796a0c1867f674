/*
 * Editor action listener that runs its callback for the search IME action and for no other action.
 */
package app.view.util

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class EditorActionListener(
    private val callback: () -> Unit
): TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when(actionId) {
            EditorInfo.IME_ACTION_SEARCH -> callback()
        }
        // Returning false reports the action as unhandled, so the TextView still applies its own
        // default handling for it.
        return false
    }

}
