/*
 * Abstract base that takes the dialog built by BaseDialogFragment and sets the inset_round_dialog
 * drawable as its window background, so every subclass gets that background. requireContext means
 * it must run while the fragment is attached.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import com.mypopsy.android.R
import basedialog.BaseDialogFragment
import lanviria.extensions.getDrawable

abstract class RoundedDialogFragment : BaseDialogFragment() {

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    val window = dialog.window
    val drawable = getDrawable(requireContext(), R.drawable.inset_round_dialog)
    // When the dialog has no window, the background is skipped and the dialog is returned
    // unchanged.
    window?.setBackgroundDrawable(drawable)
    return dialog
  }
}
