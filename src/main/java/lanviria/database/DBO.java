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
        SYNCING;

        /**
         * Whether the row holds a local change that the server has not received yet.
         */
        public boolean isDirty() {
            return this == NEW || this == UPDATED || this == DELETED;
        }
    }

    long id();

    Key<V> key();

    Status sync();

    DBO<V> sync(Status status);

    DBO<V> update(V value);
}
