package app.listing.edit

import android.content.DialogInterface
import lanviria.listing.edit.view.EditListingFragment

class CancelDialogListener(private val editFragment : EditListingFragment) : DialogInterface.OnClickListener {
    /**
     * Whichever button was pressed, this calls changeListingStatus(false).
     */
    override fun onClick(p0: DialogInterface, position: Int) : Unit = editFragment.changeListingStatus(false)
}
