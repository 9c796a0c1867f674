/*
 * Feed entry for a favorited listing that adds the listing key ("item") and its title to the
 * shared user and time. Its hash folds in the base FeedItem hash first.
 */
package lanviria.models.feed;

import com.fasterxml.jackson.annotation.JsonProperty;

import lanviria.models.Key;
import lanviria.models.core.Annonce;
import lanviria.util.Objects;

public class FavoriteFeedItem extends FeedItem {

    @JsonProperty("title")
    public String title;

    @JsonProperty("item")
    public Key<Annonce> annonce;

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), annonce, title);
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof FavoriteFeedItem && object.hashCode() == hashCode();
    }

}
