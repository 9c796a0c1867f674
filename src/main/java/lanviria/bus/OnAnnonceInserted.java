/*
 * Event carrying a newly created listing; only lanviria.bus code can construct it.
 */
package lanviria.bus;

import lanviria.models.core.Annonce;

public class OnAnnonceInserted implements Event {
    public final Annonce annonce;

    OnAnnonceInserted(Annonce annonce) {
        this.annonce = annonce;
    }

}
