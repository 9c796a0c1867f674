/*
 * Null-tolerant size, emptiness and index helpers: a null array or collection counts as size 0, so
 * isEmpty(null) is true and within(null, 0) is false.
 */
package lanviria.util;

import java.util.Collection;
import java.util.List;

public class Collections {

    public static int size(Object[] collection) {
        if (collection == null)
            return 0;
        return collection.length;
    }

    public static int size(final Collection collection) {
        if (collection == null)
            return 0;
        return collection.size();
    }

    public static boolean isEmpty(final Collection collection) {
        return size(collection) == 0;
    }

    public static boolean isEmpty(Object[] collection) {
        return size(collection) == 0;
    }

    public static boolean within(final Collection collection, int position) {
        return position >= 0 && position < size(collection);
    }

    /**
     * Returns def instead of throwing: for a 3-element list, positions -1 and 3 both give def,
     * while 2 gives the last element.
     */
    public static <T> T get(final List<T> list, int position, T def) {
        if (list == null || !within(list, position))
            return def;
        return list.get(position);
    }
}
