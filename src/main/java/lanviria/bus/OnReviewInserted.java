/*
 * Event pairing a review with a recipient user key taken from the constructor's seller argument.
 * Its constructor is public, and recipient, unlike review, is not final.
 */
package lanviria.bus;

import lanviria.models.Key;
import lanviria.models.core.Review;
import lanviria.models.core.User;

public class OnReviewInserted implements Event {
    public Key<User> recipient;
    public final Review review;

    public OnReviewInserted(Key<User> seller, Review review) {
        this.recipient = seller;
        this.review = review;
    }
}
