/*
 * Passes cursors from a presenter to its CursorView, holding a cursor back until the presenter
 * reports an attached view. setCursor updates the content status immediately and then either
 * passes the cursor on or buffers it. onViewAttached delivers the buffered cursor. Replaced
 * cursors are closed, and onDestroy closes whatever is still held.
 */
package lanviria.ui.common;

import androidx.annotation.Nullable;

import lanviria.core.NoLifecyclePresenter;
import lanviria.database.Cursor;
import lanviria.ui.common.view.CursorView;
import lanviria.ui.common.view.LceView;

/**
 * This helper holds a {@link Cursor} reference until the
 * view is attached.
 */
public class CursorManager<T> {

    private final NoLifecyclePresenter<? extends CursorView<T>> presenter;
    private final CursorView<T> view;

    /**
     * Cursor waiting for the view to attach; at most one is kept.
     */
    private Cursor<T> bufferedCursor;
    private Cursor<T> currentCursor;

    public CursorManager(NoLifecyclePresenter<? extends CursorView<T>> presenter, CursorView<T> view) {
        this.presenter = presenter;
        this.view = view;
    }

    public void onViewAttached() {
        // postpone setCursor to view attachment
        if(bufferedCursor != null) {
            // By now the presenter reports the view attached, so setCursor takes the attached
            // branch; the buffer is then cleared rather than closed.
            setCursor(bufferedCursor);
            bufferedCursor = null;
        }
    }

    public void onDestroy() {
        if(bufferedCursor != null) {
            bufferedCursor.close();
        }
        if(currentCursor != null) {
            currentCursor.close();
        }
    }

    public void setCursor(@Nullable Cursor<T> cursor) {

        // A null cursor or one with a count of 0 shows EMPTY. The status is set even while the
        // view is detached.
        if(cursor == null || cursor.count() == 0)
            view.setContentStatus(LceView.Status.EMPTY);
        else
            view.setContentStatus(LceView.Status.VISIBLE);

        if(presenter.isViewAttached()) {
            view.setCursor(cursor);
            // The previous cursor is closed only after the view has switched to the new one, and
            // never when the same cursor is set again.
            if(currentCursor != null && currentCursor != cursor)
                currentCursor.close();
            currentCursor = cursor;
        } else {
            // A newer buffered cursor replaces and closes the older one, unless it is the same
            // cursor.
            if(bufferedCursor != null && bufferedCursor != cursor)
                bufferedCursor.close();
            bufferedCursor = cursor;
        }
    }
}
