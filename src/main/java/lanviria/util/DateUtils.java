/*
 * Returns a new Date shifted by quantity of the given unit.
 */
package lanviria.util;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DateUtils {

    public static Date add(Date date, int quantity, TimeUnit unit) {
        return new Date(date.getTime() + unit.toMillis(quantity));
    }
}
