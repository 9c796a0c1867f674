/*
 * Presenter for one favorites row: it copies a FavorisDBO's fields into the row view, opens
 * details on click, and removes the favorite through the repository. Its dependencies are injected
 * in the constructor, and present must run before either click handler, since both read favoris.
 */
package lanviria.ui.favorites;

import javax.inject.Inject;

import lanviria.app.App;
import lanviria.backend.ProfileImageUrlFactory;
import lanviria.core.SimplePresenter;
import lanviria.database.FavorisDBO;
import lanviria.database.FavoritesRepository;
import lanviria.models.core.Image;

public class FavoriteItemPresenter extends SimplePresenter<FavoritesView.Item> {

    @Inject
    FavoritesRepository repository;

    @Inject
    ProfileImageUrlFactory profileImageUrlFactory;

    private FavorisDBO favoris;

    public FavoriteItemPresenter() {
        App.get(App.getContext()).component().inject(this);
    }

    public void present(FavorisDBO favoris) {
        // Checks identity, not equality, so rebinding the same object skips every view update.
        if(this.favoris != favoris) {
            this.favoris = favoris;
            view.setStatus(favoris.status());
            view.setTitle(favoris.title());
            view.setPrice(favoris.price());
            view.setDate(favoris.created());
            view.setImage(favoris.image(0));
            view.setUser(Image.builder().filename(profileImageUrlFactory.get(favoris.owner())).build());
            view.setFavorite(true);
        }
    }

    /**
     * Removes the favorite by account and annonce; the row's disappearance is left to whatever
     * refreshes the list's cursor.
     */
    public void onFavoriteClick() {
        repository.remove(favoris.account(), favoris.annonce());
    }

    public void onClick() {
        view.navigateToDetails(favoris);
    }
}
