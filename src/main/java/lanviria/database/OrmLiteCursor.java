/*
 * Wraps an ORMLite CloseableIterator as a random-access Cursor. The row count is read once, by
 * reflection from the iterator's compiled statement, and then kept. moveTo jumps the raw results
 * to an absolute row, and current() turns the row at the stored position into an entity, keeping
 * each one in a map by position so revisiting a row does not rebuild it. Close releases the
 * iterator once.
 */
package lanviria.database;

import com.j256.ormlite.dao.CloseableIterator;
import com.j256.ormlite.support.DatabaseResults;

import java.lang.reflect.Field;
import java.sql.SQLException;
import java.util.HashMap;

public class OrmLiteCursor<T> implements Cursor<T> {

    public OrmLiteCursor(CloseableIterator<T> iterator) {
        this.iterator = iterator;
        this.columns = new OrmLiteDatabaseColumns(iterator.getRawResults());
    }

    /**
     * Entries are never evicted, so every row visited stays in memory until the cursor is dropped.
     */
    private final HashMap<Integer, T> cache = new HashMap<>();
    private final CloseableIterator<T> iterator;
    private int position;
    private final DatabaseColumns columns;
    private boolean isClosed;
    private Integer count;

    @Override
    public T current() {
        try {
            T t = cache.get(position);
            // A null from the iterator is not cached, so that row is read again on the next call.
            if (t == null) {
                t = iterator.current();
                cache.put(position, t);
            }
            return t;
        } catch (SQLException e) {
            throw new CursorException(e);
        }
    }

    @Override
    public int count() {
        if (count == null) {
            count = countOf(iterator);
        }
        return count;
    }

    @Override
    public boolean moveTo(int position) {
        try {
            // The first call triggers the reflective count, and an out-of-range position returns
            // false and leaves the stored position unchanged.
            if (position < 0 || position >= count()) return false;
            // This branch runs whenever the stored position is 0, both before the first move and
            // after an earlier moveTo(0).
            if (this.position == 0) {
                // advance the iterator before the absolute move
                iterator.moveToNext();
            }
            final DatabaseResults rawResults = iterator.getRawResults();
            // The position is stored before the move, so it changes even when moveAbsolute reports
            // failure.
            this.position = position;
            return rawResults.moveAbsolute(position);
        } catch (SQLException e) {
            throw new CursorException(e);
        }
    }

    @Override
    public void close() {
        // Later calls do nothing, so closing twice is harmless.
        if (isClosed == false) {
            iterator.closeQuietly();
            isClosed = true;
        }
    }

    @Override
    public DatabaseColumns columns() {
        return columns;
    }

    /**
     * Reads the private "compiledStmt" field of the iterator, calls getCursor() on it and then
     * getCount(); any reflective failure comes back as a CursorException.
     */
    private static int countOf(final CloseableIterator iterator) {
        try {
            Field field = iterator.getClass().getDeclaredField("compiledStmt");
            field.setAccessible(true);
            Object cursor = field.get(iterator);
            cursor = cursor.getClass().getMethod("getCursor").invoke(cursor);
            Integer count = (Integer) cursor.getClass().getMethod("getCount").invoke(cursor);
            return count;
        } catch (Throwable e) {
            throw new CursorException(e);
        }
    }
}
