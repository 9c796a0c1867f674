/*
 * Placeholder Message carrying only a key for bare-id payloads; MessageActivity reads key() from
 * it and then discards it.
 */
package lanviria.models.core;

import java.util.Date;

import lanviria.models.Key;

public class EmptyMessage extends Message {

    private final Key<Message> key;

    public EmptyMessage(Key<Message> key) {
        this.key = key;
    }

    @Override public Key<Message> key() {
        return key;
    }

    @Override public Key<User> sender() {
        // Every accessor except key() throws IllegalAccessError, an Error that a catch of
        // Exception does not stop.
        throw new IllegalAccessError();
    }

    @Override public Key<User> recipient() {
        throw new IllegalAccessError();
    }

    @Override public Key<Annonce> annonce() {
        throw new IllegalAccessError();
    }

    @Override public String message() {
        throw new IllegalAccessError();
    }

    @Override public Date created() {
        throw new IllegalAccessError();
    }

    @Override public Date read() {
        throw new IllegalAccessError();
    }
}
