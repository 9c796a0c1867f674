/*
 * Defines Annonce as an abstract value type whose JSON form is set by annotations: each getter
 * names the field it is written to, and each Builder setter names the field it is read from.
 * Jackson deserializes through AutoValue_Annonce.Builder, calling the setters and then build().
 * Status and both dates pass through converters in each direction, so the JSON carries lowercase
 * status strings and epoch seconds. equals and hashCode are defined here on the same twelve
 * properties, and the concrete subclass inherits them.
 */
package lanviria.models.core;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import com.neovisionaries.i18n.CountryCode;
import com.neovisionaries.i18n.CurrencyCode;
import lanviria.models.Key;
import lanviria.models.converters.AnnonceStatusInputConverter;
import lanviria.models.converters.AnnonceStatusOutputConverter;
import lanviria.models.converters.Date2SecondsConverter;
import lanviria.models.converters.Seconds2DateConverter;
import lanviria.util.Objects;

@JsonDeserialize(builder = AutoValue_Annonce.Builder.class)
public abstract class Annonce implements Serializable, Entity<Annonce> {
    protected Annonce() {
    }

    /**
     * build() requires images() to be non-null. An index outside 0..size-1 throws
     * IndexOutOfBoundsException.
     */
    public Image image(int index) {
        return images().get(index);
    }

    /**
     * UNKNOWN is what AnnonceStatusInputConverter returns for any state string it does not
     * recognize.
     */
    public enum Status {
        DRAFT,
        UNPUBLISHED,
        PUBLISHED,
        EXPIRED,
        DELETED,
        SOLD,
        UNKNOWN,
    }

    @Override
    @JsonGetter("id")
    public abstract Key<Annonce> key();

    @JsonGetter("title")
    public abstract String title();

    @JsonGetter("description")
    public abstract String description();

    @JsonGetter("user")
    public abstract User user();

    /**
     * Written as a lowercase string such as "published" rather than as the enum name.
     */
    @JsonGetter("state")
    @JsonSerialize(converter = AnnonceStatusOutputConverter.class)
    public abstract Status status();

    /**
     * Written as whole epoch seconds, so the milliseconds are dropped.
     */
    @JsonGetter("created_at")
    @JsonSerialize(converter = Date2SecondsConverter.class)
    public abstract Date created();

    @JsonGetter("updated_at")
    @JsonSerialize(converter = Date2SecondsConverter.class)
    public abstract Date modified();

    @JsonGetter("pictures")
    public abstract ImmutableList<Image> images();

    @JsonGetter("tags")
    public abstract ImmutableList<String> tags();

    @JsonGetter("coordinates")
    public abstract Position position();

    @JsonGetter("price")
    public abstract Price price();

    @JsonGetter("country")
    public abstract CountryCode country();

    @JsonGetter("category")
    public abstract Key<Category> category();

    @JsonGetter("views")
    public abstract int views();

    @JsonGetter("favorited_by")
    public abstract ImmutableList<User> favorites();


    @Override
    public int hashCode() {
        // Covers the same properties as equals, so equal objects hash alike. Tags, country and
        // views are left out of both, so add a new property to both methods or to neither.
        return Objects.hash(key(), title(), description(), status(), created(), modified(), user(), images(),
                position(), price(), favorites(), category());
    }

    /**
     * Two instances are equal when the fields used in hashCode match. Fields left out of hashCode
     * therefore have no effect on equality.
     */
    @Override
    public boolean equals(Object obj) {
        // Also returns false for null, since instanceof is false for a null reference.
        if (!(obj instanceof Annonce)) {
            return false;
        }
        Annonce other = (Annonce) obj;
        // java.util.Objects.equals is used because description and favorites may be null; it
        // treats two nulls as equal.
        return java.util.Objects.equals(key(), other.key())
                && java.util.Objects.equals(title(), other.title())
                && java.util.Objects.equals(description(), other.description())
                && java.util.Objects.equals(status(), other.status())
                && java.util.Objects.equals(created(), other.created())
                && java.util.Objects.equals(modified(), other.modified())
                && java.util.Objects.equals(user(), other.user())
                && java.util.Objects.equals(images(), other.images())
                && java.util.Objects.equals(position(), other.position())
                && java.util.Objects.equals(price(), other.price())
                && java.util.Objects.equals(favorites(), other.favorites())
                && java.util.Objects.equals(category(), other.category());
    }

    /**
     * Each annotated setter names the JSON field it reads. The unannotated overloads convert their
     * arguments and then call the annotated form.
     */
    static abstract class Builder {
        @JsonSetter("id")
        public abstract Builder key(Key<Annonce> key);

        @JsonSetter("title")
        public abstract Builder title(String title);

        @JsonSetter("description")
        public abstract Builder description(String description);

        @JsonSetter("user")
        public abstract Builder user(User user);

        /**
         * The incoming string goes through AnnonceStatusInputConverter first, so an unknown state
         * becomes UNKNOWN instead of failing.
         */
        @JsonSetter("state")
        @JsonDeserialize(converter = AnnonceStatusInputConverter.class)
        public abstract Builder status(Annonce.Status status);

        @JsonSetter("created_at")
        @JsonDeserialize(converter = Seconds2DateConverter.class)
        public abstract Builder created(Date created);

        @JsonSetter("updated_at")
        @JsonDeserialize(converter = Seconds2DateConverter.class)
        public abstract Builder modified(Date modified);

        @JsonSetter("pictures")
        public abstract Builder images(List<Image> images);

        /**
         * Wraps the array as a list and delegates. The concrete setter then copies it, so the
         * array can be reused after the call.
         */
        public Builder images(Image[] images) {
            return images(Arrays.asList(images));
        }

        @JsonSetter("tags")
        public abstract Builder tags(List<String> tags);

        @JsonSetter("coordinates")
        public abstract Builder position(Position position);

        @JsonSetter("price")
        public abstract Builder price(Price price);

        /**
         * Builds a Price from the amount and currency, for example 9.5f and EUR, then delegates to
         * the Price setter.
         */
        public Builder price(float amount, CurrencyCode currency) {
            return price(Price.builder().amount(amount).currency(currency).build());
        }

        @JsonSetter("country")
        public abstract Builder country(CountryCode country);

        @JsonSetter("category")
        public abstract Builder category(Key<Category> category);

        /**
         * Stores only category.key(). A null category throws NullPointerException here.
         */
        public Builder category(Category category) {
            return category(category.key());
        }

        /**
         * Package-private along with favorites, so code outside lanviria.models.core cannot call
         * these setters directly.
         */
        @JsonSetter("views")
        abstract Builder views(int views);

        @JsonSetter("favorited_by")
        abstract Builder favorites(List<User> users);

        public abstract Annonce build();
    }
}
