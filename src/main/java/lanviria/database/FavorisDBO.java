/*
 * Maps a user's favorite listing to a row of the favorites table. The row stores the owning
 * account, the time it was added and a sync status, on top of the listing key and state it
 * inherits from BaseAnnonceDBO. A row is built from either a Favoris or a bare Annonce. Both paths
 * set the account first and then copy the listing, which fixes the row id from account and listing
 * key. That copy rejects a listing without a key, or one whose key differs from the key the row
 * already holds.
 */
package lanviria.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

import lanviria.database.persister.KeyPersister;
import lanviria.database.persister.NonBuggyDatePersister;
import lanviria.models.Key;
import lanviria.models.core.Annonce;
import lanviria.models.core.Favoris;
import lanviria.models.core.User;
import lanviria.util.Objects;

@DatabaseTable(tableName = "favorites")
public class FavorisDBO extends BaseAnnonceDBO implements DBO<Favoris> {
    @DatabaseField(id = true, columnName = "_id")
    protected long id;

    @DatabaseField(canBeNull = false, columnName = "status")
    protected DBO.Status sync = DBO.Status.NEW;
    @DatabaseField(canBeNull = false, columnName = "added", persisterClass = NonBuggyDatePersister.class)
    protected Date added;
    @DatabaseField(canBeNull = false, columnName = "account", persisterClass = KeyPersister.class)
    protected Key<User> account;

    /**
     * Starts added at the current time and status at NEW. ORMLite also uses this no-argument form
     * when it reads rows.
     */
    FavorisDBO() {
        super();
        added = new Date();
    }

    private FavorisDBO(Key<User> account) {
        this();
        this.account = account;
    }

    /**
     * The account must be assigned before update runs, because update derives the id from the
     * account.
     */
    FavorisDBO(Key<User> account, Favoris favoris) {
        this(account);
        update(favoris);
    }

    FavorisDBO(Key<User> account, Annonce annonce) {
        this(account);
        update(annonce);
    }

    public Key<User> account() {
        return account;
    }

    @Override
    public long id() {
        return id;
    }

    @Override
    public Key<Favoris> key() {
        // Builds the favorite key from the listing key's name, so it throws NullPointerException
        // until a listing has been copied in.
        return new Key<>(super.key.name());
    }

    public Key<Annonce> annonce() {
        return super.key;
    }

    @Override
    public Status sync() {
        return sync;
    }

    @Override
    public FavorisDBO sync(Status sync) {
        this.sync = sync;
        return this;
    }

    @Override
    public FavorisDBO update(Favoris favoris) {
        // added takes the favorite's creation time before the listing is checked, so a rejected
        // listing still leaves added changed.
        added = favoris.created();
        return update(favoris.annonce());
    }

    private FavorisDBO update(Annonce annonce) {
        if (annonce.key() == null) throw new IllegalArgumentException("annonce must be synced");
        // The id is set only while it is still 0, on the first successful update; later updates
        // keep it.
        if (id == 0) id = idOf(account, annonce.key());
        if (super.key != null && !super.key.equals(annonce.key()))
            throw new IllegalArgumentException("mismatching key");
        set(annonce);
        return this;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), id, sync, account, added);
    }


    @Override
    public boolean equals(Object o) {
        // Two objects are equal when their combined hashes of the inherited state, id, sync,
        // account and added are equal.
        return o instanceof FavorisDBO && hashCode() == o.hashCode();
    }

    static long idOf(Key<User> account, Key<Annonce> key) {
        // Objects.hash yields an int here, which is widened to long. Ids therefore stay within int
        // range, and two different account and listing pairs can end up with the same id.
        return Objects.hash(account, key);
    }
}
