package lanviria.database;

import java.sql.SQLException;

import lanviria.models.Key;
import lanviria.models.core.Annonce;
import lanviria.models.core.User;
import lanviria.models.input.FutureAnnonce;

/**
 * Annonce store whose rows carry a DBO sync status alongside the annonce data.
 */
public interface AnnonceRepository extends SyncedRepository<AnnonceDBO, Annonce>
{
    /**
     * Stores a new annonce owned by ownerId, built from input data; the row is marked NEW.
     */
    AnnonceDBO create(Key<User> ownerId, FutureAnnonce annonce);

    /**
     * Create a new {@link AnnonceDBO} in the database with the same data as the
     * provided {@link Annonce}
     * @param annonce The Annonce that is modified
     * @return The registered {@link AnnonceDBO} for the annonce
     */
    AnnonceDBO createOrUpdate(Annonce annonce);


    /**
     * Modifies the status of a published annonce
     * @param id The id of the annonce
     * @param status The new status of the annonce
     * @return True if updated correctly with the provided status, or false otherwise
     */
    boolean setStatus(long id, Annonce.Status status);

    /**
     * Marks the annonce with the provided local id as deleted
     */
    void deleteWithHistory(long localId, Key<Annonce> key) throws SQLException;
}
