// Stand-in for androidx.recyclerview:recyclerview-selection (not served): the members the app calls.
package androidx.recyclerview.selection;

import android.view.MotionEvent;

/**
 * Finds the item under a touch.
 */
public abstract class ItemDetailsLookup<K> {

    /** The details of the item under the event, or null when no selectable item is there. */
    public abstract ItemDetails<K> getItemDetails(MotionEvent e);

    /**
     * Position and selection key of one item.
     */
    public abstract static class ItemDetails<K> {

        public abstract int getPosition();

        public abstract K getSelectionKey();
    }
}
