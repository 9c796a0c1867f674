/*
 * Static checks on exceptions and collections.
 */
package lanviria.util;

import java.io.IOException;
import java.util.Collection;

public class ExceptionUtils {

    private ExceptionUtils() {
    }

    /**
     * Walks the cause chain recursively and returns true at the first IOException, so a wrapper
     * whose cause is an IOException also counts.
     */
    public static boolean isNetworkException(Throwable error) {
        if (error == null)
            return false;
        if (error instanceof IOException)
            return true;
        return isNetworkException(error.getCause());
    }

    /**
     * Throws IllegalArgumentException for a null or empty collection; otherwise returns the same
     * instance for chaining.
     */
    public static <T extends Collection> T throwIfEmpty(T collection) {
        if (collection == null || collection.size() == 0) {
            throw new IllegalArgumentException();
        }
        return collection;
    }
}
