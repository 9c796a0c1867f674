package basedialog

import androidx.fragment.app.DialogFragment

/** The dialogs' common base: the current generation's counterpart of lanviria.fragment.BaseDialogFragment. */
abstract class BaseDialogFragment : DialogFragment()
