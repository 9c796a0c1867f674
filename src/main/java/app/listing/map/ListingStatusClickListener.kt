/*
 * Dialog listener that chooses between two actions using the status captured at construction.
 * PUBLISHED runs publishedAction and every other status runs otherAction. The clicked button is
 * ignored.
 */
package app.listing.map

import android.content.DialogInterface
import lanviria.listing.data.remote.ListingStatus

class ListingStatusClickListener(private val status: ListingStatus,
                                 private val publishedAction: () -> Unit,
                                 private val otherAction: () -> Unit) :
        DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (status) {
            ListingStatus.PUBLISHED -> publishedAction.invoke()
            else -> otherAction.invoke()
        }
    }

}
