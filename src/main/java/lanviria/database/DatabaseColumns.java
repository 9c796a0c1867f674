package lanviria.database;

/**
 * Column access for a cursor's current row: look an index up once with find, then read values by
 * index.
 */
public interface DatabaseColumns {

    //get column index for column name
    int find(String name);

    //get value for current row
    long getLong(int index);
}
