package lanviria.bus;

import lanviria.models.core.Annonce;

public class OnAnnonceUpdated implements Event {

    public final Annonce annonce;

    /**
     * Carries the full updated listing; only lanviria.bus code can create it.
     */
    OnAnnonceUpdated(Annonce annonce) {
        this.annonce = annonce;
    }
}
