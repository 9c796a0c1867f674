/*
 * Shows search results as a recycler list of Annonce rows, where each row is driven by its own
 * item presenter obtained from the fragment's presenter. The fragment starts in LOADING status.
 * Detail navigation goes to the parent fragment or the activity, whichever implements
 * AnnonceDetailsNavigator. Login opens LoginActivity for a result and keeps a callback that runs
 * only when the result is RESULT_OK. Subclasses supply the row layout through getItemLayout, and
 * the adapter also uses that layout as the view type.
 */
package lanviria.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import lanviria.LoginActivity;
import lanviria.models.core.Annonce;
import lanviria.navigation.AnnonceDetailsNavigator;
import lanviria.recyclerview.adapter.ListAdapter;
import lanviria.ui.RecyclerListViewFragment;
import lanviria.ui.common.AnnonceViewHolder;
import lanviria.ui.common.presenter.AbstractAnnonceItemPresenter;
import lanviria.ui.common.view.AnnonceListView;
import lanviria.ui.common.view.AnnonceView;
import lanviria.ui.common.view.LceView;

public abstract class AbstractSearchFragment<
        V extends AnnonceListView,
        P extends AbstractSearchPresenter<V>
        >
        extends RecyclerListViewFragment<Annonce, V, P>
        implements AnnonceListView {

    /**
     * Set by navigateToLogin and used at most once in onActivityResult. A second navigateToLogin
     * before a result arrives replaces the earlier callback.
     */
    private Runnable mOnLoginSuccess;

    protected abstract int getItemLayout();

    @Override
    protected ListAdapter<Annonce, ?> onCreateAdapter() {
        return new Adapter(getItemLayout());
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after super so the view exists, and the loading state stays until the presenter
        // reports results.
        setContentStatus(LceView.Status.LOADING);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == LoginActivity.LOGIN_REQUEST_CODE) {
            if (mOnLoginSuccess != null && resultCode == Activity.RESULT_OK) {
                mOnLoginSuccess.run();
            }
            // Cleared after any login result, including a cancel, so a dropped login never replays
            // the action later.
            mOnLoginSuccess = null;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void navigateToDetails(final Annonce annonce) {
        // The parent fragment is checked before the activity. If neither implements the navigator,
        // the click is ignored.
        if (getParentFragment() instanceof AnnonceDetailsNavigator) {
            ((AnnonceDetailsNavigator) getParentFragment()).showDetails(annonce);
        } else if (getActivity() instanceof AnnonceDetailsNavigator) {
            ((AnnonceDetailsNavigator) getActivity()).showDetails(annonce);
        }
    }

    @Override
    public void navigateToLogin(final Runnable onLoginSuccess) {
        final Intent intent = LoginActivity.getIntent(getContext());
        mOnLoginSuccess = onLoginSuccess;
        // The request code is how onActivityResult recognizes this result and routes it to
        // mOnLoginSuccess.
        startActivityForResult(intent, LoginActivity.LOGIN_REQUEST_CODE);
    }

    /**
     * Row holder that forwards clicks to its item presenter. That presenter is created once per
     * holder and reused every time the holder is rebound.
     */
    class ItemViewHolder extends AnnonceViewHolder implements AnnonceView {

        private final AbstractAnnonceItemPresenter<AnnonceView> presenter;

        ItemViewHolder(final View itemView, final AbstractAnnonceItemPresenter<AnnonceView> presenter) {
            super(itemView);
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
            // Binding Glide to the fragment ties image requests to the fragment's lifecycle.
            return Glide.with(AbstractSearchFragment.this);
        }
    }

    private class Adapter extends ListAdapter<Annonce, ItemViewHolder> {

        private final int layoutRes;

        Adapter(final int layoutRes) {
            this.layoutRes = layoutRes;
            // Stable ids let RecyclerView keep row identity across data changes, using the ids
            // from getItemId.
            setHasStableIds(true);
        }

        @Override
        public long getItemId(final int position) {
            // The id is the hash of the annonce key, so the same listing gets the same id after a
            // reload.
            return getItem(position).key().hashCode();
        }

        @Override
        public int getItemViewType(final int position) {
            // The layout resource doubles as the view type, which is why onCreateViewHolder can
            // inflate viewType directly.
            return layoutRes;
        }

        @Override
        public ItemViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            final View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(viewType, parent, false);

            // Every new holder gets a fresh item presenter from the fragment's presenter; onCreate
            // receives null because a row has no saved state.
            final AbstractAnnonceItemPresenter<AnnonceView> presenter = AbstractSearchFragment.this.presenter.onCreateItemPresenter();
            presenter.onCreate(null);
            return new ItemViewHolder(itemView, presenter);
        }

        @Override
        public void onBindViewHolder(final ItemViewHolder holder, final int position) {
            // Attach our holder first so the presenter can interact with the view from the holder
            holder.presenter.onViewAttached(holder);
            // Runs after attaching, so present can already update this holder.
            holder.presenter.present(getItem(position));
        }

        @Override
        public void onViewRecycled(final ItemViewHolder holder) {
            // Pairs with the attach in onBindViewHolder, so a recycled holder is detached until it
            // is bound again.
            holder.presenter.onViewDetached();
        }
    }
}
