/*
 * Event carrying the count of related listings used, set once at construction.
 */
package lanviria.bus;

public class OnRelatedListingsUsed implements Event {

    public final int count;

    OnRelatedListingsUsed(int count) {
        this.count = count;
    }
}
