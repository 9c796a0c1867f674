package basedialog

import androidx.fragment.app.DialogFragment

/** The dialogs' common base: the component's `inject(BaseDialogFragment)` takes it. */
abstract class BaseDialogFragment : DialogFragment()
