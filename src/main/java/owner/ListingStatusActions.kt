package owner

import androidx.annotation.StringRes
import com.mypopsy.android.R
import lanviria.listing.data.remote.ListingStatus

/**
 * The extra action that the owner's dialog offers for a listing in this status: only a published
 * listing can be marked as sold.
 */
@StringRes
fun ListingStatus.getExtraActionRes(): Int? =
    if (this == ListingStatus.PUBLISHED) R.string.menu_sold else null

/**
 * The negative button of the owner's dialog: it unpublishes a published listing and only closes
 * the dialog otherwise.
 */
@StringRes
fun ListingStatus.getUnpublishLabelRes(): Int =
    if (this == ListingStatus.PUBLISHED) R.string.action_unpublish else android.R.string.cancel
