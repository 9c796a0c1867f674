package app.ui.form

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.KeyEvent

class BackKeyListener(val onBack: () -> Unit, dialog: Dialog, context: Context) : DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        //Invoke the callback once the back key is released; the event is not consumed
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action != KeyEvent.ACTION_DOWN) {
            onBack.invoke()
        }
        // Returning false leaves the key unconsumed, so the dialog still applies its own back
        // handling after the callback.
        return false
    }

}
