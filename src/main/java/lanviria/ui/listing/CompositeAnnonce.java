/*
 * A listing that merges three sources. Content fields come from a local AnnonceDBO, the seller
 * comes from a separately supplied User, and only views and favorites come from a remote Annonce,
 * falling back to 0 and an empty list when that Annonce is null. The detail presenter recognises
 * this type to reach the DBO directly.
 */
package lanviria.ui.listing;

import com.google.common.collect.ImmutableList;

import java.util.Date;

import lanviria.database.AnnonceDBO;
import com.neovisionaries.i18n.CountryCode;
import lanviria.models.Key;
import lanviria.models.core.Annonce;
import lanviria.models.core.Category;
import lanviria.models.core.Image;
import lanviria.models.core.Position;
import lanviria.models.core.Price;
import lanviria.models.core.User;
import lanviria.util.Objects;

public class CompositeAnnonce extends Annonce {

    final AnnonceDBO dbo;
    /**
     * May be null; only views() and favorites() read it, and both check for null.
     */
    final Annonce annonce;
    final User user;

    public CompositeAnnonce(AnnonceDBO dbo, User user, Annonce annonce) {
        this.dbo = dbo;
        this.annonce = annonce;
        this.user = user;
    }

    @Override public Key<Annonce> key() {
        return dbo.key();
    }

    @Override public String title() {
        return dbo.title();
    }

    @Override public String description() {
        return dbo.description();
    }

    @Override public User user() {
        return user;
    }

    @Override public Status status() {
        return dbo.status();
    }

    @Override public Date created() {
        return dbo.created();
    }

    @Override public Date modified() {
        return dbo.modified();
    }

    @Override public ImmutableList<Image> images() {
        return dbo.images();
    }

    @Override public ImmutableList<String> tags() {
        // Copies the DBO tags into an immutable list, keeping null as null.
        return dbo.tags() == null ? null : ImmutableList.copyOf(dbo.tags());
    }

    @Override public Position position() {
        return dbo.position();
    }

    @Override public Price price() {
        return dbo.price();
    }

    @Override public CountryCode country() {
        return dbo.country();
    }

    @Override public Key<Category> category() {
        return dbo.category();
    }

    @Override public int views() {
        return annonce != null ? annonce.views() : 0;
    }

    @Override public ImmutableList<User> favorites() {
        return annonce != null ? annonce.favorites() : ImmutableList.of();
    }

    @Override public int hashCode() {
        // The hash is built from dbo and annonce only; user is left out.
        return Objects.hash(dbo, annonce);
    }

    @Override public boolean equals(Object o) {
        // Two instances count as equal when the other object is a CompositeAnnonce whose hash
        // matches this one.
        return o instanceof CompositeAnnonce && o.hashCode() == this.hashCode();
    }
}
