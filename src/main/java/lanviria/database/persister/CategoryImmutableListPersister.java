/*
 * Maps an ORMLite field holding a list of Category objects to a byte-array column. On write the
 * list is serialized to JSON bytes with Jackson; on read the bytes are parsed as an ArrayList of
 * Category and wrapped in an ImmutableList. getSingleton stores the app's shared ObjectMapper in a
 * static field before it creates the single instance, and the no-argument constructor reads that
 * static field, so the mapper must be set before construction. Jackson failures surface as
 * SQLException.
 */
package lanviria.database.persister;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableList;
import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.BaseDataType;
import com.j256.ormlite.support.DatabaseResults;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import lanviria.app.App;
import lanviria.models.core.Category;

/**
 * Store a list of categories as Jackson-serialized bytes, read back as an immutable list.
 *
 */
public class CategoryImmutableListPersister extends BaseDataType {

	private static CategoryImmutableListPersister singleton;
	private static ObjectMapper jacksonMapper;

	/**
	 * Refreshes the static mapper from the app component on every call, then creates the instance
	 * only once. Later calls return that same instance, which keeps the mapper it was built with.
	 */
	public static CategoryImmutableListPersister getSingleton() {
		jacksonMapper = App.get(App.getContext()).component().jacksonMapper();
        if (singleton == null) {
			singleton = new CategoryImmutableListPersister();
		}
		return singleton;
	}

	private final ObjectMapper mMapper;
	private final JavaType type;

	public CategoryImmutableListPersister() {
		// Builds the Jackson type ArrayList<Category> so that reads produce Category elements
		// rather than untyped maps.
		this(jacksonMapper, jacksonMapper.getTypeFactory().constructCollectionType(ArrayList.class, Category.class));
	}

	private CategoryImmutableListPersister(ObjectMapper mapper, JavaType type) {
		// Registers the list's raw class, ArrayList, as the Java type this persister handles,
		// backed by a BYTE_ARRAY column.
		super(SqlType.BYTE_ARRAY, new Class[]{ type.getRawClass() });
		this.mMapper = mapper;
		this.type = type;
	}

	@Override
	public byte[] javaToSqlArg(FieldType fieldType, Object javaObject) throws SQLException {
		try {
			return mMapper.writeValueAsBytes(javaObject);
		} catch (JsonProcessingException e) {
			throw new SQLException(e);
		}
	}

	@Override
	public Object sqlArgToJava(FieldType fieldType, Object sqlArg, int columnPos) throws SQLException {
		try {
			// Parses into an ArrayList<Category>, then copies it into an ImmutableList, so the
			// loaded list cannot be changed by callers.
			return ImmutableList.copyOf((Collection<?>) mMapper.readValue((byte[]) sqlArg, type));
		} catch (IOException e) {
			throw new SQLException(e);
		}
	}

	@Override
	public Object resultToSqlArg(FieldType fieldType, DatabaseResults results, int columnPos) throws SQLException {
		return results.getBytes(columnPos);
	}

	@Override
	public Object parseDefaultString(FieldType fieldType, String defaultStr) throws SQLException {
		return defaultStr;
	}
}
