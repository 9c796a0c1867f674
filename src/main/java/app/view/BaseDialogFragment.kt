package app.view

import androidx.fragment.app.DialogFragment

/**
 * Base of the screens' dialogs and bottom sheets.
 */
abstract class BaseDialogFragment : DialogFragment()
