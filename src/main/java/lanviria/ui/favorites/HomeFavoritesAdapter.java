/*
 * RecyclerView adapter over a FavorisDBO cursor in which every row owns a FavoriteItemPresenter. A
 * presenter is created with the holder, attached and fed the current row on each bind, and
 * detached when the holder is recycled.
 */
package lanviria.ui.favorites;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lanviria.database.Cursor;
import lanviria.database.FavorisDBO;
import lanviria.recyclerview.adapter.CursorRecyclerViewAdapter;

class HomeFavoritesAdapter extends CursorRecyclerViewAdapter<FavorisDBO, HomeFavoriteViewHolder> {

    private FavoritesFragment favoritesFragment;
    private final int layoutRes;

    HomeFavoritesAdapter(FavoritesFragment favoritesFragment, int layoutRes) {
        this.favoritesFragment = favoritesFragment;
        this.layoutRes = layoutRes;
    }

    @Override
    public int getItemViewType(int position) {
        // The layout resource doubles as the view type, so onCreateViewHolder can inflate viewType
        // directly.
        return layoutRes;
    }

    @Override
    public void onBindViewHolder(HomeFavoriteViewHolder viewHolder, Cursor<FavorisDBO> cursor) {
        // Attaching first gives the presenter its view before present writes to it.
        viewHolder.presenter.onViewAttached(viewHolder);
        viewHolder.presenter.present(cursor.current());
    }

    @Override
    public HomeFavoriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        FavoriteItemPresenter favoriteItemPresenterPresenter = favoritesFragment.presenter.onCreateItemPresenter();
        // The row presenter starts with no saved state.
        favoriteItemPresenterPresenter.onCreate(null);
        return new HomeFavoriteViewHolder(view, favoriteItemPresenterPresenter);
    }

    @Override
    public void onViewRecycled(HomeFavoriteViewHolder holder) {
        // Detaching on recycle keeps a reused presenter from writing to a row it no longer owns
        // until it is bound again.
        holder.presenter.onViewDetached();
    }
}
