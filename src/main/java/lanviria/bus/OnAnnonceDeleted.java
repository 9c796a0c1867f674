package lanviria.bus;

import lanviria.models.Key;
import lanviria.models.core.Annonce;

public class OnAnnonceDeleted implements Event {

    public final Key<Annonce> annonce;

    /**
     * Package-private: only code in lanviria.bus, such as AppEvents, can create this event.
     */
    OnAnnonceDeleted(Key<Annonce> annonce) {
        this.annonce = annonce;
    }
}
