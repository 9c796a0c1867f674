/*
 * Event carrying the full listing added to favorites; its constructor is package-private.
 */
package lanviria.bus;

import lanviria.models.core.Annonce;

public class OnFavoriteInserted implements Event {

    public final Annonce annonce;

    OnFavoriteInserted(Annonce annonce) {
        this.annonce = annonce;
    }
}
