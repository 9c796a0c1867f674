/*
 * Holds one message's key, sender, recipient, annonce key, text and its created and read dates.
 * Jackson writes it through the annotated getters and reads it through Builder, whose setters
 * carry the same JSON names, so a message written out reads back under the same fields.
 */
package lanviria.models.core;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;
import java.util.Date;

import lanviria.models.Key;
import lanviria.models.converters.Date2SecondsConverter;
import lanviria.models.converters.Seconds2DateConverter;

/**
 * A message between two users, about an annonce or not. Jackson reads it through the generated
 * AutoValue_Message$Builder; dates travel as seconds.
 */
@JsonDeserialize(builder = AutoValue_Message$Builder.class)
public abstract class Message implements Serializable, Entity<Message> {

    /**
     * Package-private, so only classes in this package can extend it.
     */
    Message() {
    }

    /**
     * Overrides Entity's key(), so the entity key and the JSON id are one value.
     */
    @Override
    @JsonGetter("id")
    public abstract Key<Message> key();

    @JsonGetter("from")
    public abstract Key<User> sender();

    @JsonGetter("to")
    public abstract Key<User> recipient();

    @JsonGetter("classified")
    public abstract Key<Annonce> annonce();

    @JsonGetter("message")
    public abstract String message();

    /**
     * Written as seconds; the builder's created_at setter turns them back into a Date.
     */
    @JsonGetter("created_at")
    @JsonSerialize(converter = Date2SecondsConverter.class)
    public abstract Date created();

    /**
     * Like created(), written as seconds and read back through the read_at setter.
     */
    @JsonGetter("read_at")
    @JsonSerialize(converter = Date2SecondsConverter.class)
    public abstract Date read();

    public static abstract class Builder {

        @JsonSetter("id")
        public abstract Builder key(Key<Message> key);

        @JsonSetter("from")
        public abstract Builder sender(Key<User> sender);

        @JsonSetter("to")
        public abstract Builder recipient(Key<User> recipient);

        @JsonSetter("classified")
        public abstract Builder annonce(Key<Annonce> annonce);

        @JsonSetter("message")
        public abstract Builder message(String message);

        /**
         * Pairs with Date2SecondsConverter on created(), so a date written as seconds reads back
         * as a Date.
         */
        @JsonSetter("created_at")
        @JsonDeserialize(converter = Seconds2DateConverter.class)
        public abstract Builder created(Date created);

        @JsonSetter("read_at")
        @JsonDeserialize(converter = Seconds2DateConverter.class)
        public abstract Builder read(Date read);

        public abstract Message build();
    }
}
