/*
 * Lets a caller hand an adapter a String-keyed SelectionTracker.
 */
package chat.ui

import androidx.recyclerview.selection.SelectionTracker

interface SelectionAware {
    fun setSelectionTracker(tracker: SelectionTracker<String>)
}
