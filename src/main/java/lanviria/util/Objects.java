/*
 * Combines the hash codes as 31 × result + hash, starting from 1, with null counting as 0; a null
 * array gives 0.
 */
package lanviria.util;

public class Objects {

    public static int hash(Object... values) {
        if (values == null)
            return 0;
        int result = 1;
        for (final Object value : values) {
            result = 31 * result + (value == null ? 0 : value.hashCode());
        }
        return result;
    }
}
