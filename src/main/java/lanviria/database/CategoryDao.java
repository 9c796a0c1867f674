/*
 * DAO for CategoryDBO rows on an ORMLite ConnectionSource; all of its behavior is inherited from
 * NotifyChangesDao.
 */
package lanviria.database;

import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public class CategoryDao extends NotifyChangesDao<CategoryDBO>
{
    CategoryDao(ConnectionSource connectionSource, Class<CategoryDBO> dataClass) throws SQLException
    {
        super(connectionSource, dataClass);
    }
}
