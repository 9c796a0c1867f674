/*
 * Shows a contextual action bar while inbox items are selected: onItemStateChanged starts it once,
 * keeps its title at the selected count and finishes it when the selection empties, while the
 * callback handles deletion and cleanup. selectionActionMode is the shared flag that keeps a
 * second mode from starting.
 */
package lanviria.conversation.view.selection

import android.app.Activity
import android.app.AlertDialog
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.recyclerview.selection.SelectionTracker
import com.google.common.collect.Lists
import com.mypopsy.android.R
import lanviria.utils.WindowExtensions.clearLightStatusBar
import lanviria.utils.WindowExtensions.setLightStatusBar
import lanviria.utils.WindowExtensions.setSafeStatusBarColor

class InboxWithActionModeObserver(private val activity: Activity,
                                  private val selectionTracker: SelectionTracker<String>,
                                  private val onDeleteClick:(List<String>) ->Unit
): SelectionTracker.SelectionObserver<String>(){

    var selectionActionMode: ActionMode? = null

    private val actionModeCallback = object : ActionMode.Callback{
        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            when(item?.itemId){
                R.id.item_delete -> {
                    createDeleteDialogWithAction {
                        // The selection is copied into a new list first, because clearSelection on
                        // the next line empties the tracker and the handler still needs the keys.
                        onDeleteClick(Lists.newArrayList(selectionTracker.selection))
                        selectionTracker.clearSelection()
                        mode?.finish()
                    }
                }
            }
            // Reports every click as handled, including ids other than item_delete.
            return true
        }

        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            mode?.menuInflater?.inflate(R.menu.menu_action_mode_inbox, menu)
            return true
        }

        // Runs however the mode ends; it undoes the status bar change made when the mode started
        // and nulls the field so the next selection starts a fresh mode.
        override fun onDestroyActionMode(mode: ActionMode?) {

            with(activity.window){
                setSafeStatusBarColor(ContextCompat.getColor(activity, R.color.grey_100_alpha))
                setLightStatusBar()
            }

            selectionTracker.clearSelection()
            selectionActionMode = null
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return true
        }
    }

    override fun onItemStateChanged(key: String, selected: Boolean) {
        super.onItemStateChanged(key, selected)
        val selectedItem = selectionTracker.selection
        // Example: selecting the first row gives size 1 with no mode, so the bar darkens, the mode
        // starts and the title shows 1; a second row only updates the title to 2; deselecting both
        // finishes the mode.
        if(!selectedItem.isEmpty && selectionActionMode == null){
            with(activity.window){
                setSafeStatusBarColor(ContextCompat.getColor(activity, R.color.primary_dar_status))
                clearLightStatusBar()
            }

            selectionActionMode = activity.startActionMode(actionModeCallback)
        }

        if(!selectedItem.isEmpty)
            selectionActionMode?.title = activity.getString(R.string.msg_selected, selectedItem.size())

        if(selectedItem.isEmpty)
            selectionActionMode?.finish()

    }


    /**
     * Choosing no just dismisses the dialog and leaves the selection and the action mode as they
     * were.
     */
    private fun createDeleteDialogWithAction(onPositiveClick:()->Unit){
        AlertDialog.Builder(activity)
                .setTitle(R.string.title_delete_conversation_dialog)
                .setMessage(R.string.msg_delete_conversation)
                .setPositiveButton(android.R.string.yes, { _,_ -> onPositiveClick()} )
                .setNegativeButton(android.R.string.no, null)
                .create()
                .show()
    }
}
