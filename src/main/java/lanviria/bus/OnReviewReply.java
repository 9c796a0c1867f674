package lanviria.bus;

import lanviria.models.core.Review;

public class OnReviewReply implements Event {

    public final Review review;

    /**
     * Public constructor, so this event can be posted outside lanviria.bus too.
     */
    public OnReviewReply(Review review) {
        this.review = review;
    }
}
