/*
 * Maps an annonce to a row of the annonces table, adding a generated local id, a sync state and
 * the owning account to the shared columns of BaseAnnonceDBO. A row is built either from a server
 * Annonce, which supplies its account through its user, or from a locally typed FutureAnnonce,
 * whose account is passed in. The two update methods refill the columns from the same kinds of
 * input, and sync(Status) records the state that the repository later filters on.
 */
package lanviria.database;

import androidx.annotation.NonNull;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import lanviria.database.persister.KeyPersister;
import lanviria.models.Key;
import lanviria.models.core.Annonce;
import lanviria.models.core.User;
import lanviria.models.input.FutureAnnonce;
import lanviria.util.Objects;

/**
 * Database Object for {@link Annonce}
 */
@DatabaseTable(tableName = "annonces")
public class AnnonceDBO extends BaseAnnonceDBO implements DBO<Annonce>
{


    //============================================================
    //  Database fields
    //============================================================

    @DatabaseField(columnName = "_id", generatedId = true)
                                   protected long       id;
    /**
     * Starts as NEW; the repository sets NEW or SYNCED when saving, UPDATED from setStatus and
     * DELETED from delete(long).
     */
    @DatabaseField(
        columnName = "status", canBeNull = false)       protected Status     sync    = Status.NEW;
    /**
     * The account the row belongs to; update(Annonce) refuses an annonce whose user has a
     * different key.
     */
    @DatabaseField(
        columnName = "account", canBeNull = false,
        persisterClass = KeyPersister.class)           protected Key<User>  account;

    //============================================================
    //  Constructor
    //============================================================

    AnnonceDBO() {}

    /**
     * Stores the account before any set(...) call runs, because neither set method writes this
     * column.
     */
    private AnnonceDBO(Key<User> owner)
    {
        this();
        this.account = owner;
    }

    AnnonceDBO(@NonNull final Annonce annonce)
    {
        this(annonce.user().key());
        set(annonce);
    }

    /**
     * Creates a new local annonce object that is linked to the provided account
     * @param account The {@link User} that owns the {@link Annonce}
     * @param annonce The {@link FutureAnnonce} that is going to be created
     */
    public AnnonceDBO(@NonNull Key<User> account, @NonNull FutureAnnonce annonce)
    {
        this(account);
        // set(FutureAnnonce) does not write owner, and the owner column cannot be null, so it is
        // filled from the account here.
        this.owner = account;
        set(annonce);
    }

    //============================================================
    //  DBO
    //============================================================

    @Override
    public long id() { return id; }

    @Override
    public Key<Annonce> key() { return key; }
    public void key(Key<Annonce> key) { this.setKey(key); }

    @Override
    public Status sync() {return sync;}

    @Override
    public @NonNull AnnonceDBO sync(final @NonNull Status status)
    {
        this.sync = status;
        return this;
    }

    /**
     * Updates the fields with the data of the provided annonce
     * @param annonce The {@link FutureAnnonce} containing the new data
     * @return The current {@link AnnonceDBO}
     */
    public @NonNull AnnonceDBO update(final @NonNull FutureAnnonce annonce)
    {
        this.set(annonce);
        return this;
    }

    @Override
    public @NonNull AnnonceDBO update(@NonNull Annonce annonce)
    {
        if (account.equals(annonce.user().key()) == false)
        {
            throw new IllegalArgumentException("account error");
        }

        // The uuid check applies only once a key is stored, so a locally created row with no key
        // yet accepts the uuid of any annonce.
        if (key != null && key.equals(annonce.key()) == false)
        {
            throw new IllegalArgumentException("annonce uuid doesn't match: got " + annonce.key() + " but expected " + key);
        }

        this.set(annonce);

        return this;
    }

    //============================================================
    //  Public methods
    //============================================================

    public FutureAnnonce toFuture() {
        // Images and position are rebuilt from their columns, so the result holds what was stored,
        // at most eight images.
        return FutureAnnonce.builder().title(title).description(description).category(category).images(images())
            .price(price()).status(status)
            .tags(tags).position(position()).build();
    }

    //============================================================
    //  Object
    //============================================================

    @Override
    public int hashCode()
    {
        // Adds the local id, sync state and account to the base hash, so two rows with the same
        // content but different ids hash differently.
        return Objects.hash(super.hashCode(), id, sync, account);
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof AnnonceDBO && hashCode() == o.hashCode();
    }
}
