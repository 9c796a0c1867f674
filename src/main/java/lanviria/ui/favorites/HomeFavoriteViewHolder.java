/*
 * Row view holder for a favorite. It forwards content and favorite clicks to its own
 * FavoriteItemPresenter, loads images with Glide from the item's context, and carries out the
 * presenter's navigation by opening AnnonceActivity for the favorite's annonce.
 */
package lanviria.ui.favorites;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import lanviria.AnnonceActivity;
import lanviria.database.FavorisDBO;
import lanviria.ui.common.AnnonceViewHolder;

class HomeFavoriteViewHolder extends AnnonceViewHolder implements FavoritesView.Item {

    final FavoriteItemPresenter presenter;

    HomeFavoriteViewHolder(View itemView, FavoriteItemPresenter presenter) {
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
        return Glide.with(itemView.getContext());
    }

    @Override
    public void navigateToDetails(FavorisDBO favoris) {
        AnnonceActivity.start(itemView.getContext(), favoris.annonce());
    }
}
