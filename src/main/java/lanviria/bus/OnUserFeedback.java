/*
 * Event carrying a feedback rating as a plain int, set once at construction.
 */
package lanviria.bus;

public class OnUserFeedback implements Event {

    public final int rating;

    OnUserFeedback(int rating) {
        this.rating = rating;
    }
}
