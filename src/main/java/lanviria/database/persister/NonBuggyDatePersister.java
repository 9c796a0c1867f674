package lanviria.database.persister;

import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.DateLongType;

/**
 * Store a date as its epoch milliseconds, so that no time zone or text format can shift it.
 *
 */
public class NonBuggyDatePersister extends DateLongType {

    private static final NonBuggyDatePersister singleton = new NonBuggyDatePersister();

    public static NonBuggyDatePersister getSingleton() {
        return singleton;
    }

    private NonBuggyDatePersister() {
        super(SqlType.LONG, new Class<?>[0]);
    }
}
