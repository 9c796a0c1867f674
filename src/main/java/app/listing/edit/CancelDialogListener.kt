/*
 * Handles a click on any dialog button by calling changeListingStatus(false) on the fragment,
 * whatever the which value is.
 */
package app.listing.edit

import android.content.DialogInterface
import lanviria.listing.edit.view.EditListingFragment

class CancelDialogListener(private val editFragment : EditListingFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) : Unit = editFragment.changeListingStatus(false)
}
