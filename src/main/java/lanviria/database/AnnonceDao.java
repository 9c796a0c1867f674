/*
 * DAO for AnnonceDBO rows on an ORMLite ConnectionSource; all of its behavior is inherited from
 * NotifyChangesDao.
 */
package lanviria.database;

import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public class AnnonceDao extends NotifyChangesDao<AnnonceDBO>
{
    AnnonceDao(ConnectionSource connectionSource, Class<AnnonceDBO> dataClass) throws SQLException
    {
        super(connectionSource, dataClass);
    }
}
