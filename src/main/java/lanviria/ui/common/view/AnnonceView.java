/*
 * Setters a presenter calls to fill one Annonce display field by field, from title and pictures to
 * price, status and counters. Unlike the sibling view interfaces, none carry State or Action
 * annotations.
 */
package lanviria.ui.common.view;

import java.util.Date;

import lanviria.core.Mvp;
import lanviria.models.core.Annonce;
import lanviria.models.core.Image;
import lanviria.models.core.Price;

public interface AnnonceView extends Mvp.View {

    void setTitle(String title);

    void setImage(Image image);

    void setUser(Image user);

    void setDistance(int distance);

    void setPrice(Price price);

    void setStatus(Annonce.Status status);

    void setFavorite(boolean favorite);

    void setViews(int n);

    void setLikes(int likes);

    void setDate(Date date);
}
