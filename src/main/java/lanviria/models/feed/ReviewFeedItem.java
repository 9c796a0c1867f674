/*
 * Feed entry for a posted review, carrying its key under "item" plus title, description, rating
 * and an update flag. Every one of these, plus the base hash, feeds its hashCode.
 */
package lanviria.models.feed;

import com.fasterxml.jackson.annotation.JsonProperty;

import lanviria.models.Key;
import lanviria.models.core.Review;
import lanviria.util.Objects;

public class ReviewFeedItem extends FeedItem {

    @JsonProperty("item")
    public Key<Review> review;

    @JsonProperty("title")
    public String title;

    @JsonProperty("description")
    public String description;

    @JsonProperty("rating")
    public int rating;

    @JsonProperty("update")
    public boolean update;

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), review, title, description, rating, update);
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof ReviewFeedItem && object.hashCode() == hashCode();
    }

}
