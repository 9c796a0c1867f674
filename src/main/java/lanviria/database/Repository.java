package lanviria.database;

import rx.Observable;

interface Repository<T, V> {

    /**
     * NotificationRepositoryImpl inserts or updates the row and returns its id.
     */
    long update(T annonceDBO);

    /**
     * delete row for given id
     *
     * @param id row id
     * @return true if row has been deleted
     */
    boolean delete(long id);

    T query(long id);

    Observable<Boolean> changes();
}
