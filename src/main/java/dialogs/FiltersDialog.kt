package dialogs

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The bottom sheet that holds the filters of my listings.
 */
class FiltersDialog(context: Context) : BottomSheetDialog(context)
