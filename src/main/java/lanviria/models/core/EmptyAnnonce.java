/*
 * Placeholder Annonce that carries only a key, used where a payload gives just an id. key()
 * returns that id, and every other accessor overridden here throws IllegalAccessError. Because
 * that is an Error rather than an Exception, a catch of Exception does not stop it.
 * AnnonceActivity swaps such a placeholder for null after reading its key.
 */
package lanviria.models.core;

import com.google.common.collect.ImmutableList;

import java.util.Date;

import com.neovisionaries.i18n.CountryCode;
import lanviria.models.Key;

public class EmptyAnnonce extends Annonce {

    private final Key<Annonce> key;

    public EmptyAnnonce(Key<Annonce> key) {
        this.key = key;
    }

    @Override public Key<Annonce> key() {
        return key;
    }

    @Override public String title() {
        // Callers must check for EmptyAnnonce before reading any field; title(), price(), views()
        // and the rest have no value to give.
        throw new IllegalAccessError();
    }

    @Override public String description() {
        throw new IllegalAccessError();
    }

    @Override public User user() {
        throw new IllegalAccessError();
    }

    @Override public Status status() {
        throw new IllegalAccessError();
    }

    @Override public Date created() {
        throw new IllegalAccessError();
    }

    @Override public Date modified() {
        throw new IllegalAccessError();
    }

    @Override public ImmutableList<Image> images() {
        throw new IllegalAccessError();
    }

    @Override public ImmutableList<String> tags() {
        throw new IllegalAccessError();
    }

    @Override public Position position() {
        throw new IllegalAccessError();
    }

    @Override public Price price() {
        throw new IllegalAccessError();
    }

    @Override public CountryCode country() {
        throw new IllegalAccessError();
    }

    @Override public Key<Category> category() {
        throw new IllegalAccessError();
    }

    @Override public int views() {
        throw new IllegalAccessError();
    }

    @Override
    public ImmutableList<User> favorites() {
        throw new IllegalAccessError();
    }
}
