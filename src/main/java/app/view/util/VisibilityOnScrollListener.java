/*
 * Shows a view only while a RecyclerView can still scroll vertically in the given direction,
 * negative for up and positive for down, checking after each scroll event.
 */
package app.view.util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VisibilityOnScrollListener extends RecyclerView.OnScrollListener {

    public final View view;
    public final int scrollDirection;

    public VisibilityOnScrollListener(final View view, final int scrollDirection) {
        this.view = view;
        // The view stays invisible, keeping its layout space, until a scroll event finds the list
        // can still move that way.
        view.setVisibility(View.INVISIBLE);
        this.scrollDirection = scrollDirection;
    }

    @Override
    public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        final int current = view.getVisibility();
        final int visibility = recyclerView.canScrollVertically(scrollDirection) ? View.VISIBLE : View.INVISIBLE;
        if (current != visibility) view.setVisibility(visibility);
    }
}
