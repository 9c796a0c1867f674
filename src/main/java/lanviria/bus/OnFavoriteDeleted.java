/*
 * Event carrying only the key of a listing removed from favorites.
 */
package lanviria.bus;

import lanviria.models.Key;
import lanviria.models.core.Annonce;

public class OnFavoriteDeleted implements Event {

    public final Key<Annonce> annonce;

    OnFavoriteDeleted(Key<Annonce> annonce) {
        this.annonce = annonce;
    }
}
