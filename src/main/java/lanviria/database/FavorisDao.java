/*
 * Gives the favorites table an ORMLite dao whose behavior comes entirely from NotifyChangesDao.
 */
package lanviria.database;

import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public class FavorisDao extends NotifyChangesDao<FavorisDBO> {

    FavorisDao(ConnectionSource connectionSource, Class<FavorisDBO> dataclass) throws SQLException {
        super(connectionSource, dataclass);
    }
}
