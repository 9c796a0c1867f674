package lanviria.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import androidx.annotation.Nullable;

import lanviria.core.Mvp;
import lanviria.ui.common.view.LceView;

/**
 * A RecyclerViewFragment whose layout may hold a SwipeRefreshLayout with the id refresh: a pull
 * calls onRefresh, and showRefresh shows or hides its indicator.
 */
public abstract class PullToRefreshRecyclerViewFragment<V extends LceView, P extends Mvp.Presenter<V>>
        extends RecyclerViewFragment<V, P>
        implements SwipeRefreshLayout.OnRefreshListener {

    SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setOnRefreshListener(this);
        }
    }

    protected void showRefresh(boolean shown) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(shown);
        }
    }
}
