/*
 * Show listener that sets the text color of an AlertDialog's positive button to red_700.
 */
package app.view.util

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.mypopsy.android.R
import lanviria.extensions.getColorCompat

class PositiveButtonColorListener(
    private val dialog: AlertDialog,
    private val context: Context
): DialogInterface.OnShowListener {

    /**
     * getButton returns the button only after the dialog is shown, which is why this runs in
     * onShow; the stored dialog is used, not the di argument.
     */
    override fun onShow(di: DialogInterface?) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        .setTextColor( context.getColorCompat(R.color.red_700) )
    }

}
