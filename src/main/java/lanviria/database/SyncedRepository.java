package lanviria.database;

import java.util.List;

import lanviria.models.Key;
import lanviria.models.core.User;

interface SyncedRepository<T extends DBO<V>, V> extends Repository<T, V> {

    T query(Key<V> key);

    /**
     * delete given row
     *
     * @param DBO row to delete
     * @return true if row has been deleted
     */
    boolean delete(T DBO);

    /**
     * Returns rows for the given owner, limited to the listed statuses.
     */
    List<T> query(Key<User> owner, DBO.Status... status);
}
