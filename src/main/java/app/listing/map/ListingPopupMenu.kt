package app.listing.map

import android.content.Context
import android.view.View
import androidx.appcompat.widget.PopupMenu

/**
 * Exposes context publicly so item listeners can resolve resource entry names.
 */
class ListingPopupMenu(val context: Context, view: View) : PopupMenu(context, view)
