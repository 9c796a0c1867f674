/*
 * Shows a view only while the RecyclerView can still scroll vertically in the given direction,
 * negative for up and positive for down, and hides it otherwise.
 */
package lanviria.util;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

public class DividerScrollListener extends RecyclerView.OnScrollListener {

    private final View view;
    private final int mScrollDirection;

    public DividerScrollListener(View view, int scrollDirection) {
        this.view = view;
        // Starts hidden and is re-evaluated only on scroll events, so it stays hidden until the
        // first one arrives.
        view.setVisibility(View.INVISIBLE);
        mScrollDirection = scrollDirection;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        final int visibility = view.getVisibility();
        final int expected = ViewCompat.canScrollVertically(recyclerView, mScrollDirection) ? View.VISIBLE : View.INVISIBLE;
        // Writes the visibility only when it differs from the current one.
        if (visibility != expected)
            view.setVisibility(expected);
    }
}
