/*
 * Event carrying a viewed listing plus kind, which is START or STOP; both are set at construction.
 */
package lanviria.bus;

import lanviria.models.core.Annonce;

public class OnAnnonceViewed implements Event {

    public final Annonce annonce;
    public final Kind kind;

    OnAnnonceViewed(Annonce annonce, Kind kind) {
        this.annonce = annonce;
        this.kind = kind;
    }

    public enum Kind {
        START, STOP
    }
}
