/*
 * Lists one author's annonces as a search screen whose rows show a rounded, centre-cropped image
 * and forward clicks to a per-row presenter. newInstance puts an author-filtered SearchQuery and
 * one annonce key ("exclusion") into the arguments, and onCreatePresenter reads both back to build
 * the screen presenter. The adapter asks that screen presenter for a fresh item presenter per view
 * holder, attaches it on bind before presenting the row's annonce, and detaches it when the holder
 * is recycled.
 */
package lanviria.ui.listing;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.mypopsy.android.R;

import lanviria.backend.SearchQuery;
import lanviria.models.Key;
import lanviria.models.core.Annonce;
import lanviria.models.core.Image;
import lanviria.models.core.User;
import lanviria.recyclerview.adapter.ListAdapter;
import lanviria.ui.common.AnnonceViewHolder;
import lanviria.ui.common.presenter.AbstractAnnonceItemPresenter;
import lanviria.ui.common.view.AnnonceView;
import lanviria.ui.search.SimpleSearchFragment;
import lanviria.ui.search.SimpleSearchPresenter;

public class ListingsForUserAnnonceFragment extends SimpleSearchFragment {

    public static ListingsForUserAnnonceFragment newInstance(Key<User> author, Key<Annonce> annonce) {

        ListingsForUserAnnonceFragment fragment = new ListingsForUserAnnonceFragment();
        // The superclass helper builds the base arguments from the query; onCreatePresenter later
        // reads it back under "query", so this bundle must hold it there.
        Bundle arguments = getArguments(new SearchQuery().author(author));
        arguments.putSerializable("exclusion", annonce);
        fragment.setArguments(arguments);
        return fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass result is ignored; this fragment's own layout is returned instead.
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_listings_by_user_annonce, container, false);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.listitem_annonce_preview_details;
    }

    @Override
    public SimpleSearchPresenter onCreatePresenter() {
        // Both arguments come from newInstance, so a fragment built any other way has no "query"
        // or "exclusion" entry to read.
        return new ListingsForUserAnnoncePresenter((SearchQuery) getArguments().getSerializable("query"), (Key) getArguments().getSerializable("exclusion"));
    }

    @Override
    protected ListAdapter<Annonce, ?> onCreateAdapter() {
        return new Adapter(getItemLayout());
    }

    /**
     * Row view that doubles as the AnnonceView its item presenter drives, so presenter calls such
     * as setImage land directly on this holder.
     */
    private class AnnonceDetailsViewHolder extends AnnonceViewHolder implements AnnonceView {
        private final AbstractAnnonceItemPresenter<AnnonceView> presenter;
        private final int cornerRadius;

        AnnonceDetailsViewHolder(View itemView, AbstractAnnonceItemPresenter<AnnonceView> presenter) {
            super(itemView);
            this.presenter = presenter;
            // Converts 16 dp to pixels with the display density and truncates; at a density of 3
            // this gives 48 px of corner radius.
            this.cornerRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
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
        public void setImage(Image image) {
            // Crop runs before rounding, so the corners are cut from the already centre-cropped
            // bitmap and stay visible at the view's edges.
            glide().load(image.url())
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(cornerRadius)))
                    .into(AnnonceDetailsViewHolder.this.image);
        }
    }

    private class Adapter extends ListAdapter<Annonce, AnnonceDetailsViewHolder> {
        private final int layoutRes;

        Adapter(int layoutRes) {
            this.layoutRes = layoutRes;
            // Stable ids let the list keep a row's identity across data changes, which getItemId
            // supplies per listing rather than per position.
            setHasStableIds(true);
        }

        @Override
        public long getItemId(int position) {
            // The id is the key's int hash code widened to long, so it follows the listing's key,
            // not its position.
            return getItem(position).key().hashCode();
        }

        @Override
        public int getItemViewType(int position) {
            // The layout resource doubles as the only view type, which onCreateViewHolder inflates
            // directly.
            return layoutRes;
        }

        @Override
        public AnnonceDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            final View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(viewType, parent, false);

            // The fragment's presenter is cast to the search presenter to reach
            // onCreateItemPresenter; each holder gets its own item presenter, started with no
            // saved state.
            AbstractAnnonceItemPresenter<AnnonceView> presenter = ((SimpleSearchPresenter) ListingsForUserAnnonceFragment.this.presenter).onCreateItemPresenter();

            presenter.onCreate(null);

            return new AnnonceDetailsViewHolder(itemView, presenter);
        }

        @Override
        public void onBindViewHolder(AnnonceDetailsViewHolder viewHolder, int position) {
            // Attaching first makes the holder the presenter's view before present pushes the
            // row's fields into it.
            viewHolder.presenter.onViewAttached(viewHolder);
            viewHolder.presenter.present(getItem(position));
        }

        @Override
        public void onViewRecycled(AnnonceDetailsViewHolder viewHolder) {
            // Detaching on recycle stops the presenter from updating a holder that may be rebound
            // to another row.
            viewHolder.presenter.onViewDetached();
        }
    }


}
