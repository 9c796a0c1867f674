/*
 * Feed entry for a reply to a review, holding the review key under "item" and the reply text. Both
 * are folded with the base FeedItem hash into its hashCode.
 */
package lanviria.models.feed;

import com.fasterxml.jackson.annotation.JsonProperty;

import lanviria.models.Key;
import lanviria.models.core.Review;
import lanviria.util.Objects;

public class ReviewRepliedFeedItem extends FeedItem {

    @JsonProperty("item")
    public Key<Review> review;

    @JsonProperty("text")
    public String text;

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), review, text);
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof ReviewRepliedFeedItem && object.hashCode() == hashCode();
    }

}
