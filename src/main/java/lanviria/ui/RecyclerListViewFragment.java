/*
 * Extends the recycler fragment with a typed list adapter. The adapter from onCreateAdapter is
 * installed once the view exists, and setList swaps data into it. Each scroll reports the last
 * visible adapter position to the presenter. The content status starts as EMPTY until something
 * sets another status.
 */
package lanviria.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.io.Serializable;
import java.util.List;

import lanviria.recyclerview.adapter.ListAdapter;
import lanviria.ui.common.presenter.AbstractListPresenter;
import lanviria.ui.common.view.LceView;
import lanviria.ui.common.view.ListView;
import lanviria.util.Scrollable;

public abstract class RecyclerListViewFragment<T extends Serializable, V extends ListView<T>, P extends AbstractListPresenter<T, V>>
        extends RecyclerViewFragment<V, P>
        implements ListView<T>, Scrollable {

    protected abstract ListAdapter<T, ?> onCreateAdapter();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // onCreateAdapter must return a ListAdapter, because setList casts getAdapter() back to
        // one.
        setAdapter(onCreateAdapter());

        // start with an empty view
        setContentStatus(LceView.Status.EMPTY);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setList(List<T> data) {
        ((ListAdapter<T, ?>)getAdapter()).swap(data);
    }

    @Override
    public void notifyDataSetChanged() {
        getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onScroll(int dx, int dy) {
        super.onScroll(dx, dy);
        // The layout manager must be a LinearLayoutManager or a StaggeredGridLayoutManager; any
        // other type makes this scroll callback throw.
        presenter.onScroll(getLastVisiblePosition(getRecyclerView().getLayoutManager()));
    }

    /**
     * Reused buffer for staggered-grid lookups, reallocated only when the span count changes.
     */
    private int[] positions;

    private int getLastVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        if(layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
            return llm.findLastVisibleItemPosition();
        } else if(layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager slm = (StaggeredGridLayoutManager) layoutManager;

            final int size = slm.getSpanCount();
            if (positions == null || size != positions.length) {
                positions = new int[slm.getSpanCount()];
            }

            // Fills one position per span and returns the last span's entry. For example, spans
            // reporting [10, 11, 9] give 9, which is not necessarily the largest value.
            slm.findLastVisibleItemPositions(positions);
            return positions[positions.length - 1];
        }
        throw new UnsupportedOperationException("unsupported layout manager: " + layoutManager.getClass().getSimpleName());
    }
}
