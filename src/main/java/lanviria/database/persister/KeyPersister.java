/*
 * Maps Key fields to a string column. Writing keeps the key's name, reading rebuilds a Key from
 * that name, and getSingleton hands out one lazily created instance.
 */
package lanviria.database.persister;

import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.BaseDataType;
import com.j256.ormlite.support.DatabaseResults;

import java.sql.SQLException;

import lanviria.models.Key;

/**
 * Store a key as a simple string.
 *
 */
public class KeyPersister extends BaseDataType {

    private static KeyPersister singleton;

    public static KeyPersister getSingleton() {
        if (singleton == null) {
            singleton = new KeyPersister();
        }
        return singleton;
    }

    KeyPersister() {
        super(SqlType.STRING, new Class[] { Key.class });
    }

    @Override
    public String javaToSqlArg(FieldType fieldType, Object javaObject) throws SQLException {
        // Only name() is written, and on read the stored string alone is passed to the Key
        // constructor.
        return ((Key<?>)javaObject).name();
    }

    @Override
    public Key<?> sqlArgToJava(FieldType fieldType, Object sqlArg, int columnPos) throws SQLException {
        return new Key<>((String)sqlArg);
    }

    @Override
    public Object resultToSqlArg(FieldType fieldType, DatabaseResults results, int columnPos) throws SQLException {
        // Reads the raw column as a string, which sqlArgToJava then turns into a Key.
        return results.getString(columnPos);
    }

    @Override
    public Object parseDefaultString(FieldType fieldType, String defaultStr) throws SQLException {
        return defaultStr;
    }

}
