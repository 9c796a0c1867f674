/*
 * Fragment base that shows a RecyclerView alongside optional empty, loading and error views and
 * switches among them through setContentStatus. It forwards scroll deltas to a ScrollListener
 * found on the parent fragment or the activity. Views are bound in onViewCreated and unbound in
 * onDestroyView, after the adapter and the scroll listener are detached. Scroll events reach
 * onScroll through a static listener that holds only a weak reference to the fragment.
 */
package lanviria.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mypopsy.android.R;

import java.lang.ref.WeakReference;

import lanviria.core.Mvp;
import lanviria.core.MvpFragment;
import lanviria.ui.common.view.LceView;
import lanviria.util.Scrollable;

public abstract class RecyclerViewFragment<V extends LceView, P extends Mvp.Presenter<V>>
        extends MvpFragment<V, P>
        implements LceView, Scrollable {

    @BindView(android.R.id.list)
    RecyclerView mRecyclerView;

    @BindView(android.R.id.empty)
    View mEmptyView;

    @BindView(R.id.loading)
    protected View mLoadingView;

    @BindView(R.id.error)
    View mErrorView;

    /**
     * Last applied status. It is reset to null in onDestroyView, so the next call applies its
     * status to the new views even if it matches the old one.
     */
    private Status mStatus;

    /**
     * Kept so the same instance can be removed in onDestroyView.
     */
    private RecyclerView.OnScrollListener mRecyclerViewScrollListener;

    private ScrollListener mScrollListener;

    private Unbinder mUnbinder;

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    protected void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    protected RecyclerView.Adapter getAdapter() {
        return mRecyclerView == null ? null : mRecyclerView.getAdapter();
    }

    @Override
    public void setContentStatus(Status status) {
        // A repeated call with the current status does nothing.
        if (mStatus != status) {
            mStatus = status;
            switch (status) {
                case VISIBLE:
                    // VISIBLE hides every auxiliary view; each other status shows exactly one of
                    // them.
                    setVisibility(View.GONE, mLoadingView, mErrorView, mEmptyView);
                    break;
                case LOADING:
                    setVisibility(View.GONE, mEmptyView, mErrorView);
                    setVisibility(View.VISIBLE, mLoadingView);
                    break;
                case ERROR:
                    setVisibility(View.GONE, mLoadingView, mEmptyView);
                    setVisibility(View.VISIBLE, mErrorView);
                    break;
                case EMPTY:
                    setVisibility(View.GONE, mLoadingView, mErrorView);
                    setVisibility(View.VISIBLE, mEmptyView);
                    break;
            }

            // When the status is not VISIBLE, the list becomes INVISIBLE rather than GONE, so it
            // keeps its place in the layout.
            setVisibility(status == Status.VISIBLE ? View.VISIBLE : View.INVISIBLE, mRecyclerView);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Views are bound before the presenter attaches, so its first status finds them.
        mUnbinder = ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A parent fragment implementing ScrollListener takes precedence over the activity. If
        // neither implements it, scrolls are not forwarded.
        if(getParentFragment() instanceof ScrollListener) {
            mScrollListener = (ScrollListener) getParentFragment();
        } else if(getActivity() instanceof ScrollListener) {
            mScrollListener = (ScrollListener) getActivity();
        }
        // Added here, after onViewCreated has bound mRecyclerView. The instance is stored so
        // onDestroyView can remove it.
        mRecyclerView.addOnScrollListener(mRecyclerViewScrollListener = new MyScrollListener(this));
    }

    @Override
    public void onDestroyView() {
        mScrollListener = null;
        mStatus = null;
        if(mRecyclerView != null) {
            // Detaching the adapter here releases it from the RecyclerView before the view goes
            // away.
            mRecyclerView.setAdapter(null);
            if(mRecyclerViewScrollListener != null)
                mRecyclerView.removeOnScrollListener(mRecyclerViewScrollListener);
        }
        super.onDestroyView();
        // Unbinding runs after super.onDestroyView and sets the bound fields to null; getAdapter
        // copes with a null mRecyclerView afterwards.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    protected void onScroll(int dx, int dy) {
        if(mScrollListener != null) {
            mScrollListener.onScroll(this, dx, dy);
        }
    }

    static class MyScrollListener extends RecyclerView.OnScrollListener {

        /**
         * Weak so the listener does not keep the fragment reachable; once the reference is
         * cleared, onScrolled does nothing.
         */
        final WeakReference<RecyclerViewFragment> fragment;

        MyScrollListener(RecyclerViewFragment fragment) {
            this.fragment = new WeakReference<>(fragment);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            RecyclerViewFragment viewFragment = fragment.get();
            if(viewFragment == null)
                return;
            viewFragment.onScroll(dx, dy);
        }
    }

    /**
     * Null views are skipped, so layouts without an empty, loading or error view still work.
     * Visibility is set only when it actually changes.
     */
    private static void setVisibility(int visibility, View... views) {
        for (View view : views) {
            if (view != null && view.getVisibility() != visibility) {
                view.setVisibility(visibility);
            }
        }
    }
}
