/*
 * Stores a map from string keys to String or boxed primitive values in one string column.
 * javaToSqlArg writes alternating key and value tokens separated by NUL characters, with each
 * value prefixed by a one-letter kind from kindOf. sqlArgToJava splits on NUL and rebuilds each
 * pair with valueOf, which reads that letter to choose the parser. kindOf and valueOf must use the
 * same letters. One instance is shared through getSingleton.
 */
package lanviria.database.persister;

import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.BaseDataType;
import com.j256.ormlite.support.DatabaseResults;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import lanviria.text.TextUtils;

/**
 * Store a {@link java.util.Map Map<String, Object>} as a string.
 * Keys and type-prefixed values are joined with NUL characters.
 *
 */
public class PrimitiveMapPersister extends BaseDataType {

    private static PrimitiveMapPersister singleton;

    public static PrimitiveMapPersister getSingleton() {
        if (singleton == null) {
            singleton = new PrimitiveMapPersister();
        }
        return singleton;
    }

    private PrimitiveMapPersister() {
        super(SqlType.STRING, new Class[] { HashMap.class });
    }

    @Override
    public String javaToSqlArg(FieldType fieldType, Object javaObject) throws SQLException {
        StringBuilder sb = new StringBuilder();
        // For example {a=5L, b=true} is written as a NUL L5 NUL b NUL Btrue. Pair order follows
        // the map's iteration order.
        final Map<String, Object> params = (Map<String, Object>)javaObject;
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            String key   = entry.getKey();
            Object value = entry.getValue();
            // Entries whose value is null are not written, so they come back absent from the map.
            // The separator goes before every pair except the first.
            if (entry.getValue() != null) {
                if (sb.length() > 0) sb.append('\0');
                sb.append(key);
                sb.append('\0');
                // kindOf throws IllegalArgumentException for any value that is not a String, Long,
                // Integer, Float, Double or Boolean.
                sb.append(kindOf(value));
                sb.append(value);
            }
        }
        return sb.toString();
    }

    @Override
    public Map<String, Object> sqlArgToJava(FieldType fieldType, Object sqlArg, int columnPos) throws SQLException {
        final String string = (String)sqlArg;
        // Returns null instead of a map when TextUtils.isEmpty holds for the stored string.
        if (TextUtils.isEmpty(string)) return null;
        final String[] tokens = string.split(String.valueOf('\0'));
        final Map<String, Object> params = new HashMap<>();
        // Tokens alternate key and value: each even index is a key, and the next index holds its
        // kind-prefixed value.
        for (int i = 0; i < tokens.length; i += 2) {
            params.put(tokens[i], valueOf(tokens[i+1]));
        }
        return params;
    }

    @Override
    public Object resultToSqlArg(FieldType fieldType, DatabaseResults results, int columnPos) throws SQLException {
        return results.getString(columnPos);
    }

    /**
     * Gives each supported runtime type the letter that valueOf decodes back to the same type.
     */
    private static char kindOf(Object value) {
        if (value == null) return 'N';
        if (value instanceof String) return 'S';
        if (value instanceof Long) return 'L';
        if (value instanceof Integer) return 'I';
        if (value instanceof Float) return 'F';
        if (value instanceof Double) return 'D';
        if (value instanceof Boolean) return 'B';
        throw new IllegalArgumentException("unsupported type: "+value);
    }

    private static Object valueOf(String s) {
        // The first character selects the type and the rest is parsed. For example L5 gives Long
        // 5, Btrue gives Boolean true and Sabc gives the String abc.
        char   kind = s.charAt(0);
        String str  = s.substring(1);
        if (kind == 'S') return str;
        if (kind == 'N') return null;
        if (kind == 'L') return Long.valueOf(str);
        if (kind == 'I') return Integer.valueOf(str);
        if (kind == 'F') return Float.valueOf(str);
        if (kind == 'D') return Double.valueOf(str);
        if (kind == 'B') return Boolean.valueOf(str);
        throw new IllegalArgumentException("unsupported type: "+s);
    }

    @Override
    public Object parseDefaultString(FieldType fieldType, String defaultStr) throws SQLException {
        return defaultStr;
    }

}
