/*
 * Immutable review with title, description, rating, reply, author key and creation date. Jackson
 * writes it through the annotated accessors and reads it through AutoValue_Review.Builder, whose
 * setters carry the same JSON names, so a name changed on one side must change on the other.
 */
package lanviria.models.core;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.auto.value.AutoValue;

import java.io.Serializable;
import java.util.Date;

import lanviria.models.Key;
import lanviria.models.converters.Date2SecondsConverter;
import lanviria.models.converters.Seconds2DateConverter;

@AutoValue
@JsonDeserialize(builder = AutoValue_Review.Builder.class)
public abstract class Review implements Serializable, Entity<Review> {

    Review() {
    }

    @Override
    @JsonGetter("id")
    public abstract Key<Review> key();

    @JsonGetter("description")
    public abstract String description();

    @JsonGetter("rating")
    public abstract int rating();

    @JsonGetter("title")
    public abstract String title();

    @JsonGetter("reply")
    public abstract String reply();

    /**
     * The author's key travels under the JSON name "from".
     */
    @JsonGetter("from")
    public abstract Key<User> author();

    /**
     * Written through Date2SecondsConverter and read back through Seconds2DateConverter on the
     * builder setter, so the two converters must stay inverse for a round trip to keep the date.
     */
    @JsonGetter("date")
    @JsonSerialize(converter = Date2SecondsConverter.class)
    public abstract Date created();

    @AutoValue.Builder
    public static abstract class Builder {

        Builder() {
        }

        @JsonSetter("id")
        public abstract Builder key(Key<Review> key);

        @JsonSetter("description")
        public abstract Builder description(String description);

        @JsonSetter("rating")
        public abstract Builder rating(int rating);

        @JsonSetter("title")
        public abstract Builder title(String title);

        @JsonSetter("reply")
        public abstract Builder reply(String reply);

        @JsonSetter("from")
        public abstract Builder author(Key<User> author);

        @JsonSetter("date")
        @JsonDeserialize(converter = Seconds2DateConverter.class)
        public abstract Builder created(Date created);

        public abstract Review build();

    }

}
