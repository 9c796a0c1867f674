/*
 * Maps java.net.URI fields to a string column. It writes the URI's toString form, rebuilds it with
 * URI.create on read, and shares one instance through getSingleton.
 */
package lanviria.database.persister;

import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.BaseDataType;
import com.j256.ormlite.support.DatabaseResults;

import java.net.URI;
import java.sql.SQLException;

/**
 * Store a uri as a string.
 *
 */
public class UriPersister extends BaseDataType {

    private static UriPersister singleton;

    public static UriPersister getSingleton() {
        if (singleton == null) {
            singleton = new UriPersister();
        }
        return singleton;
    }

    private UriPersister() {
        super(SqlType.STRING, new Class[] { URI.class });
    }

    @Override
    public String javaToSqlArg(FieldType fieldType, Object uri) throws SQLException {
        // The string form is the text that URI.create parses back into a URI in sqlArgToJava.
        return uri.toString();
    }

    @Override
    public URI sqlArgToJava(FieldType fieldType, Object sqlArg, int columnPos) throws SQLException {
        // URI.create throws IllegalArgumentException, not SQLException, when the stored text is
        // not a valid URI.
        return URI.create((String)sqlArg);
    }

    @Override
    public Object resultToSqlArg(FieldType fieldType, DatabaseResults results, int columnPos) throws SQLException {
        // Reads the raw column as a string before sqlArgToJava parses it.
        return results.getString(columnPos);
    }

    @Override
    public Object parseDefaultString(FieldType fieldType, String defaultStr) throws SQLException {
        return defaultStr;
    }

}
