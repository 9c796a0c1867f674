/*
 * Base of the activity feed. Jackson reads the existing "kind" property to pick the subtype, so
 * "feed#review" yields ReviewFeedItem, while a missing or unlisted kind falls back to
 * UnknownFeedItem. Every item carries the acting user and the time; subtypes add their own fields
 * and combine their hash with this one.
 */
package lanviria.models.feed;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.Date;

import lanviria.models.Key;
import lanviria.util.Objects;

@JsonTypeInfo(
        defaultImpl = UnknownFeedItem.class,
        property = "kind",
        include = JsonTypeInfo.As.EXISTING_PROPERTY,
        use = JsonTypeInfo.Id.NAME)
@JsonSubTypes({
    @JsonSubTypes.Type(name = "feed#favorite", value = FavoriteFeedItem.class),
    @JsonSubTypes.Type(name = "feed#review", value = ReviewFeedItem.class),
    @JsonSubTypes.Type(name = "feed#review.reply", value = ReviewRepliedFeedItem.class)
})
public abstract class FeedItem {

    @JsonProperty("user")
    public User user;

    @JsonProperty("when")
    public Date when;

    @Override
    public int hashCode() {
        return Objects.hash(user, when);
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof FeedItem && object.hashCode() == hashCode();
    }
    
    // Lightweight user reference inside a feed entry, built by Jackson from "id" and "username".
    // It is separate from the core User type, hence the fully qualified key type.
    public static class User {
        
        public final Key<lanviria.models.core.User> key;
        public final String username;
        
        @JsonCreator
        User(@JsonProperty("id") Key<lanviria.models.core.User> key, @JsonProperty("username") String username) {
            this.key = key;
            this.username = username;
        }
        
        @Override
        public int hashCode() {
            return Objects.hash(key, username);
        }
        
        @Override
        public boolean equals(Object object) {
            return object instanceof User && object.hashCode() == hashCode();
        }
        
    }
}
