package app.view.util

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class ImeActionListener(private val editorActionId: Int, private val onDone: () -> Unit) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // IME_NULL is also accepted, covering the Enter key on hardware keyboards.
        if (actionId == editorActionId || actionId == EditorInfo.IME_NULL) {
            onDone()
        } else {
            // Any other action id is ignored and left to the default handling.
            return false
        }
        return true
    }
}
