/*
 * Displays the user's viewed-listings history in a RecyclerView fed by database cursors from
 * HistoryPresenter. The presenter pushes each cursor through setCursor into the adapter. The
 * adapter creates one HistoryItemPresenter per row, attaching the row holder as its view on bind
 * and detaching it on recycle. An EMPTY content status hides the whole fragment view instead of
 * showing an empty state. Row clicks open details through the parent fragment or the activity, and
 * a favourite click without a user opens login.
 */
package lanviria.ui.home.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.mypopsy.android.R;

import lanviria.LoginActivity;
import lanviria.database.Cursor;
import lanviria.database.HistoryRepository.HistoryDBO;
import lanviria.models.Key;
import lanviria.models.core.Annonce;
import lanviria.navigation.AnnonceDetailsNavigator;
import lanviria.recyclerview.adapter.CursorRecyclerViewAdapter;
import lanviria.ui.RecyclerViewFragment;
import lanviria.ui.common.AnnonceViewHolder;
import lanviria.ui.common.view.LceView;

public class HistoryFragment extends RecyclerViewFragment<HistoryView, HistoryPresenter> implements HistoryView {

    private HistoryAdapter historyAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class's returned view is discarded; this layout is used in its place.
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_home_recently_viewed, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new adapter is built each time the view is created, and it has no cursor until
        // setCursor is called.
        historyAdapter = new HistoryAdapter(R.layout.listitem_annonce_preview_home);
        setAdapter(historyAdapter);

    }

    @Override
    public HistoryPresenter onCreatePresenter() {
        return new HistoryPresenter();
    }

    @Override
    public void navigateToDetails(Key<Annonce> annonce) {
        // The parent fragment is tried first. If neither it nor the activity implements
        // AnnonceDetailsNavigator, the click does nothing.
        if (getParentFragment() instanceof AnnonceDetailsNavigator) {
            ((AnnonceDetailsNavigator) getParentFragment()).showDetails(annonce);
        } else if (getActivity() instanceof AnnonceDetailsNavigator) {
            ((AnnonceDetailsNavigator) getActivity()).showDetails(annonce);
        }
    }

    @Override
    public void navigateToLogin() {
        LoginActivity.start(this);
    }

    @Override
    public void setContentStatus(LceView.Status status) {
        // getView() is non-null only between onCreateView and onDestroyView, so status updates
        // must arrive in that window.
        if (status == LceView.Status.EMPTY) {
            getView().setVisibility(View.GONE);
        } else {
            getView().setVisibility(View.VISIBLE);
            super.setContentStatus(status);
        }
    }

    @Override
    public void setCursor(Cursor<HistoryDBO> cursor) {
        historyAdapter.changeCursor(cursor);
    }

    private class HistoryAdapter extends CursorRecyclerViewAdapter<HistoryDBO, ItemViewHolder> {

        private final int layoutRes;

        HistoryAdapter(int layoutRes) {
            this.layoutRes = layoutRes;
        }

        @Override
        public int getItemViewType(int position) {
            // The layout resource doubles as the view type, so onCreateViewHolder inflates
            // viewType directly.
            return layoutRes;
        }

        @Override
        public void onBindViewHolder(ItemViewHolder viewHolder, Cursor<HistoryDBO> cursor) {
            viewHolder.presenter.onViewAttached(viewHolder);
            viewHolder.presenter.present(cursor.current());
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            // presenter is the fragment's HistoryPresenter. Each row gets a dedicated item
            // presenter whose subscriptions are also registered with it.
            final HistoryPresenter.HistoryItemPresenter itemPresenter = presenter.onCreateItemPresenter();
            itemPresenter.onCreate(null);
            return new ItemViewHolder(view, itemPresenter);
        }

        @Override
        public void onViewRecycled(ItemViewHolder holder) {
            holder.presenter.onViewDetached();
        }

    }

    /**
     * Row holder built on AnnonceViewHolder that forwards content and favourite clicks to its item
     * presenter.
     */
    private static class ItemViewHolder extends AnnonceViewHolder implements HistoryView.Item {

        private final HistoryPresenter.HistoryItemPresenter presenter;

        ItemViewHolder(View view, HistoryPresenter.HistoryItemPresenter presenter) {
            super(view);
            this.presenter = presenter;
        }

        @Override
        protected void onContentClick() {
            presenter.onClick();
        }

        @Override
        protected void onFavoriteClick() {
            presenter.onFavoriteClick();
        }

        @Override
        protected RequestManager glide() {
            return Glide.with(itemView.getContext());
        }

        @Override
        public void setContentStatus(LceView.Status status) {
            // Any status other than VISIBLE clears the row, so old listing data is not left on
            // screen while loading or after an error.
            if (status != LceView.Status.VISIBLE) {
                clear();
            }
        }
    }
}
