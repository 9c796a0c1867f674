/*
 * Adds a cursor setter, marked as transient state, to LceView.
 */
package lanviria.ui.common.view;

import lanviria.core.view.State;
import lanviria.database.Cursor;

public interface CursorView<T> extends LceView {

    @State(isTransient = true)
    void setCursor(Cursor<T> cursor);
}
