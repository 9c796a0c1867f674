/*
 * Immutable user profile with position, picture, Facebook data, gender, three timestamps and OAuth
 * client credentials. Jackson serializes it through the annotated accessors and deserializes it
 * through AutoValue_User.Builder, whose package-private setters mirror the same JSON names.
 * Several Java names differ from their JSON keys: username is "firstname", position is "location"
 * and image is "picture". Gender and the dates pass through converters in both directions.
 */
package lanviria.models.core;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.auto.value.AutoValue;

import java.io.Serializable;
import java.util.Date;

import lanviria.models.Key;
import lanviria.models.converters.Date2SecondsConverter;
import lanviria.models.converters.GenderInputConverter;
import lanviria.models.converters.GenderOutputConverter;
import lanviria.models.converters.Seconds2DateConverter;

@AutoValue
@JsonDeserialize(builder = AutoValue_User.Builder.class)
public abstract class User implements Serializable, Entity<User> {

    User() {
    }

    @Override
    @JsonGetter("id")
    public abstract Key<User> key();

    @JsonGetter("firstname")
    public abstract String username();

    @JsonGetter("locale")
    public abstract String locale();

    @JsonGetter("description")
    public abstract String description();

    @JsonGetter("email")
    public abstract String email();

    @JsonGetter("location")
    public abstract Position position();

    @JsonGetter("facebook")
    public abstract Facebook facebook();

    @JsonGetter("picture")
    public abstract Image image();

    /**
     * Output goes through GenderOutputConverter while input uses GenderInputConverter on the
     * builder, so the two must agree on the JSON form of MALE and FEMALE.
     */
    @JsonGetter("gender")
    @JsonSerialize(converter = GenderOutputConverter.class)
    public abstract Gender gender();

    @JsonGetter("created_at")
    @JsonSerialize(converter = Date2SecondsConverter.class)
    public abstract Date created();

    @JsonGetter("updated_at")
    @JsonSerialize(converter = Date2SecondsConverter.class)
    public abstract Date modified();
    
    @JsonGetter("last_seen")
    @JsonSerialize(converter = Date2SecondsConverter.class)
    public abstract Date lastSeen();

    @JsonGetter("oauth_client")
    public abstract OAuthCredentials credentials();

    public enum Gender {
        MALE,
        FEMALE
    }
    
    /**
     * Facebook data carrying only the friend count, which Jackson builds through the protected
     * constructor from the "friends" property.
     */
    public static class Facebook implements Serializable {

        @JsonProperty("friends")
        public final int friends;

        @JsonCreator
        protected Facebook(@JsonProperty("friends") int friends) {
            this.friends = friends;
        }

        public int hashCode() {
            return Integer.valueOf(friends).hashCode();
        }

        /**
         * Integer's hash is the int itself, so matching hashes mean matching friend counts: 42
         * equals 42, and 42 never equals 43.
         */
        public boolean equals(Object object) {
            return object instanceof Facebook && hashCode() == object.hashCode();
        }
    }
    
    /**
     * Immutable pair of client id and secret, read and written as "public_id" and "secret".
     */
    public static class OAuthCredentials implements Serializable {

        @JsonProperty("public_id")
        public final String id;

        @JsonProperty("secret")
        public final String secret;

        @JsonCreator
        public OAuthCredentials(
                @JsonProperty("public_id") String id,
                @JsonProperty("secret") String secret) {
            this.id = id;
            this.secret = secret;
        }
    }

    @AutoValue.Builder
    abstract static class Builder {

        /**
         * Date(0) is the epoch and stands for a timestamp the input did not supply.
         */
        private static final Date INVALID = new Date(0);

        /**
         * Seeds the three timestamps before Jackson or a caller invokes any setter, so JSON
         * without created_at, updated_at or last_seen still leaves those fields holding INVALID
         * rather than unset. A later setter call overwrites the seed.
         */
        Builder() {
            created(INVALID);
            modified(INVALID);
            lastSeen(INVALID);
        }
        
        @JsonSetter("id")
        abstract Builder key(Key<User> key);

        @JsonSetter("firstname")
        abstract Builder username(String username);

        @JsonSetter("locale")
        abstract Builder locale(String locale);

        @JsonSetter("description")
        abstract Builder description(String description);

        @JsonSetter("email")
        abstract Builder email(String email);

        @JsonSetter("location")
        abstract Builder position(Position position);

        @JsonSetter("facebook")
        abstract Builder facebook(Facebook facebook);

        @JsonSetter("picture")
        abstract Builder image(Image image);

        @JsonSetter("gender")
        @JsonDeserialize(converter = GenderInputConverter.class)
        abstract Builder gender(Gender gender);

        @JsonSetter("created_at")
        @JsonDeserialize(converter = Seconds2DateConverter.class)
        abstract Builder created(Date created);

        @JsonSetter("updated_at")
        @JsonDeserialize(converter = Seconds2DateConverter.class)
        abstract Builder modified(Date modified);
        
        @JsonSetter("last_seen")
        @JsonDeserialize(converter = Seconds2DateConverter.class)
        abstract Builder lastSeen(Date lastSeen);

        /**
         * Reads back the value set so far, which is INVALID until the matching setter runs.
         */
        abstract Date created();
        
        abstract Date modified();
        
        abstract Date lastSeen();

        @JsonSetter("oauth_client")
        abstract Builder credentials(OAuthCredentials credentials);

        abstract User build();

    }
}
