/*
 * Binds one Annonce to an AnnonceView: present copies the item's fields into the view and, when
 * currentLocation supplies a position, the rounded distance to the item. Subclasses decide the
 * favourite state and handle favourite clicks.
 */
package lanviria.ui.common.presenter;

import com.google.android.gms.maps.model.LatLng;

import lanviria.core.SimplePresenter;
import lanviria.location.LocationUtils;
import lanviria.models.core.Annonce;
import lanviria.ui.common.view.AnnonceView;
import lanviria.util.Collections;

public abstract class AbstractAnnonceItemPresenter<V extends AnnonceView> extends SimplePresenter<V> implements
        ListItemPresenter<Annonce, V> {

    protected Annonce annonce;

    public void present(Annonce annonce) {
        // Reference comparison: presenting the same instance again leaves the view untouched,
        // while an equal but different object is bound in full.
        if (this.annonce == annonce) return;
        this.annonce = annonce;

        view.setTitle(annonce.title());
        view.setPrice(annonce.price());
        view.setDate(annonce.created());
        view.setImage(annonce.image(0));
        view.setStatus(annonce.status());
        view.setViews(annonce.views());
        view.setLikes(Collections.size(annonce.favorites()));
        view.setUser(annonce.user().image());
        view.setFavorite(isFavorite());

        final LatLng currentLocation = currentLocation();
        if (currentLocation != null) {
            final Float d = LocationUtils.distanceBetween(
                    currentLocation.latitude,
                    currentLocation.longitude,
                    annonce.position().latitude(),
                    annonce.position().longitude());

            if (d != null) {
                view.setDistance(Math.round(d));
            }
        }
    }

    protected abstract boolean isFavorite();

    public abstract void onFavoriteClick();

    /**
     * Returning null skips the distance in present; subclasses override this to show it.
     */
    protected LatLng currentLocation() {
        return null;
    }

}
