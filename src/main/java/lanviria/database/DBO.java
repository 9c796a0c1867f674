package lanviria.database;

import lanviria.models.Key;

/**
 * A row that mirrors a server object of type V, with its local id and its state in the sync.
 */
public interface DBO<V> {

    enum Status {
        NEW,
        UPDATED,
        DELETED,
        SYNCED,
        ERROR,
        SYNCING,
    }

    long id();

    Key<V> key();

    Status sync();

    DBO<V> sync(Status status);

    DBO<V> update(V value);
}
