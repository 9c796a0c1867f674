/*
 * Implements Annonce as an immutable object. The nested Builder collects properties one setter at
 * a time and rejects nulls for required properties as they arrive; build() then checks that every
 * required property was set before calling the private constructor. Lists are copied into
 * ImmutableList instances on the way in, so later changes to a caller's list do not reach a built
 * object. The getters return the stored fields and repeat the JSON annotations of Annonce, while
 * equals and hashCode are inherited from Annonce.
 */
package lanviria.models.core;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Date;
import java.util.List;

import com.neovisionaries.i18n.CountryCode;
import lanviria.models.Key;
import lanviria.models.converters.AnnonceStatusOutputConverter;
import lanviria.models.converters.Date2SecondsConverter;

/**
 * Every field is final and assigned once in the constructor. Only description, tags and favorites
 * can be null.
 */
final class AutoValue_Annonce extends Annonce {
    private final Key<Annonce> key;
    private final String title;
    private final String description;
    private final User user;
    private final Status status;
    private final Date created;
    private final Date modified;
    private final ImmutableList<Image> images;
    private final ImmutableList<String> tags;
    private final Position position;
    private final Price price;
    private final CountryCode country;
    private final Key<Category> category;
    private final int views;
    private final ImmutableList<User> favorites;

    /**
     * Private, so the only way to get an instance is Builder.build(), which has already checked
     * the required values.
     */
    private AutoValue_Annonce(
            Key<Annonce> key,
            String title,
            String description,
            User user,
            Status status,
            Date created,
            Date modified,
            ImmutableList<Image> images,
            ImmutableList<String> tags,
            Position position,
            Price price,
            CountryCode country,
            Key<Category> category,
            int views,
            ImmutableList<User> favorites) {
        this.key = key;
        this.title = title;
        this.description = description;
        this.user = user;
        this.status = status;
        this.created = created;
        this.modified = modified;
        this.images = images;
        this.tags = tags;
        this.position = position;
        this.price = price;
        this.country = country;
        this.category = category;
        this.views = views;
        this.favorites = favorites;
    }

    /**
     * These JSON annotations repeat those on the abstract getters in Annonce, keeping names such
     * as "id" and "created_at" the same on this concrete class.
     */
    @JsonGetter("id")
    @Override
    public Key<Annonce> key() {
        return key;
    }

    @JsonGetter("title")
    @Override
    public String title() {
        return title;
    }

    @JsonGetter("description")
    @Override
    public String description() {
        return description;
    }

    @JsonGetter("user")
    @Override
    public User user() {
        return user;
    }

    /**
     * Serialized through the converter, so UNKNOWN is written as "unknown" and the other values as
     * their lowercase names.
     */
    @JsonSerialize(converter = AnnonceStatusOutputConverter.class)
    @JsonGetter("state")
    @Override
    public Status status() {
        return status;
    }

    @JsonSerialize(converter = Date2SecondsConverter.class)
    @JsonGetter("created_at")
    @Override
    public Date created() {
        return created;
    }

    @JsonSerialize(converter = Date2SecondsConverter.class)
    @JsonGetter("updated_at")
    @Override
    public Date modified() {
        return modified;
    }

    @JsonGetter("pictures")
    @Override
    public ImmutableList<Image> images() {
        return images;
    }

    @JsonGetter("tags")
    @Override
    public ImmutableList<String> tags() {
        return tags;
    }

    @JsonGetter("coordinates")
    @Override
    public Position position() {
        return position;
    }

    @JsonGetter("price")
    @Override
    public Price price() {
        return price;
    }

    @JsonGetter("country")
    @Override
    public CountryCode country() {
        return country;
    }

    @JsonGetter("category")
    @Override
    public Key<Category> category() {
        return category;
    }

    @JsonGetter("views")
    @Override
    public int views() {
        return views;
    }

    @JsonGetter("favorited_by")
    @Override
    public ImmutableList<User> favorites() {
        return favorites;
    }

    /**
     * Lists all fifteen properties, including tags, country and views, which equals and hashCode
     * ignore.
     */
    @Override
    public String toString() {
        return "Annonce{"
                + "key=" + key + ", "
                + "title=" + title + ", "
                + "description=" + description + ", "
                + "user=" + user + ", "
                + "status=" + status + ", "
                + "created=" + created + ", "
                + "modified=" + modified + ", "
                + "images=" + images + ", "
                + "tags=" + tags + ", "
                + "position=" + position + ", "
                + "price=" + price + ", "
                + "country=" + country + ", "
                + "category=" + category + ", "
                + "views=" + views + ", "
                + "favorites=" + favorites
                + "}";
    }

    /**
     * Each field stays null until its setter runs. views is a boxed Integer so that build() can
     * tell an unset count from a count of 0.
     */
    static final class Builder extends Annonce.Builder {
        private Key<Annonce> key;
        private String title;
        private String description;
        private User user;
        private Annonce.Status status;
        private Date created;
        private Date modified;
        private ImmutableList<Image> images;
        private ImmutableList<String> tags;
        private Position position;
        private Price price;
        private CountryCode country;
        private Key<Category> category;
        private Integer views;
        private ImmutableList<User> favorites;

        /**
         * Required setters reject null at once with a NullPointerException naming the property,
         * rather than waiting for build(). Each setter returns this, so calls can be chained.
         */
        @Override
        public Annonce.Builder key(Key<Annonce> key) {
            if (key == null) {
                throw new NullPointerException("Null key");
            }
            this.key = key;
            return this;
        }

        @Override
        public Annonce.Builder title(String title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.title = title;
            return this;
        }

        /**
         * No null check here: description is optional, and build() accepts it unset.
         */
        @Override
        public Annonce.Builder description(String description) {
            this.description = description;
            return this;
        }

        @Override
        public Annonce.Builder user(User user) {
            if (user == null) {
                throw new NullPointerException("Null user");
            }
            this.user = user;
            return this;
        }

        @Override
        public Annonce.Builder status(Annonce.Status status) {
            if (status == null) {
                throw new NullPointerException("Null status");
            }
            this.status = status;
            return this;
        }

        @Override
        public Annonce.Builder created(Date created) {
            // created and modified must both be set, but nothing compares them with each other.
            if (created == null) {
                throw new NullPointerException("Null created");
            }
            this.created = created;
            return this;
        }

        @Override
        public Annonce.Builder modified(Date modified) {
            if (modified == null) {
                throw new NullPointerException("Null modified");
            }
            this.modified = modified;
            return this;
        }

        /**
         * ImmutableList.copyOf throws NullPointerException for a null list or for any null
         * element. The copy also cuts the link to the caller's list.
         */
        @Override
        public Annonce.Builder images(List<Image> images) {
            this.images = ImmutableList.copyOf(images);
            return this;
        }

        @Override
        public Annonce.Builder tags(List<String> tags) {
            // Tags are optional: null is kept as null, and any other list is copied. build() does
            // not require tags.
            this.tags = tags == null ? null : ImmutableList.copyOf(tags);
            return this;
        }

        @Override
        public Annonce.Builder position(Position position) {
            if (position == null) {
                throw new NullPointerException("Null position");
            }
            this.position = position;
            return this;
        }

        @Override
        public Annonce.Builder price(Price price) {
            if (price == null) {
                throw new NullPointerException("Null price");
            }
            this.price = price;
            return this;
        }

        @Override
        public Annonce.Builder country(CountryCode country) {
            if (country == null) {
                throw new NullPointerException("Null country");
            }
            this.country = country;
            return this;
        }

        @Override
        public Annonce.Builder category(Key<Category> category) {
            if (category == null) {
                throw new NullPointerException("Null category");
            }
            this.category = category;
            return this;
        }

        /**
         * Any int, including 0 or a negative value, counts as set once this setter runs.
         */
        @Override
        Annonce.Builder views(int views) {
            this.views = views;
            return this;
        }

        @Override
        Annonce.Builder favorites(List<User> favorites) {
            // Optional like tags: null stays null, and a non-null list is copied.
            this.favorites = favorites == null ? null : ImmutableList.copyOf(favorites);
            return this;
        }

        @Override
        public Annonce build() {
            // Collects every missing name before failing, so one message lists them all. For
            // example, if only key and price were never set, the message is "Missing required
            // properties: key price".
            String missing = "";
            if (key == null) {
                missing += " key";
            }
            if (title == null) {
                missing += " title";
            }
            if (user == null) {
                missing += " user";
            }
            if (status == null) {
                missing += " status";
            }
            if (created == null) {
                missing += " created";
            }
            if (modified == null) {
                missing += " modified";
            }
            // images is required, but tags and favorites are not: their setters let null through
            // and nothing here checks them.
            if (images == null) {
                missing += " images";
            }
            if (position == null) {
                missing += " position";
            }
            if (price == null) {
                missing += " price";
            }
            if (country == null) {
                missing += " country";
            }
            if (category == null) {
                missing += " category";
            }
            // Checks the boxed field, so a views(0) call passes and only a builder that never
            // received views fails.
            if (views == null) {
                missing += " views";
            }
            // An empty string means no required property was missing.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // views is unboxed here, which cannot throw because the check above already rejected
            // null.
            return new AutoValue_Annonce(
                    key,
                    title,
                    description,
                    user,
                    status,
                    created,
                    modified,
                    images,
                    tags,
                    position,
                    price,
                    country,
                    category,
                    views,
                    favorites);
        }
    }
}
