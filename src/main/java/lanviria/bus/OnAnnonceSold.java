/*
 * Event carrying the key of a listing marked sold, not the listing itself.
 */
package lanviria.bus;

import lanviria.models.Key;
import lanviria.models.core.Annonce;

public class OnAnnonceSold implements Event {

    public final Key<Annonce> annonce;

    OnAnnonceSold(Key<Annonce> annonce) {
        this.annonce = annonce;
    }
}
