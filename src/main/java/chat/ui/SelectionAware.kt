package chat.ui

import selection.ItemSelectionTracker

/**
 * Implemented by adapters that read selection state while binding rows.
 */
interface SelectionAware {
    /**
     * Selection keys are conversation ids, which may be null.
     */
    fun setSelectionTracker(tracker: ItemSelectionTracker<String?>)
}
