package lanviria.database;

import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

/**
 * {@link com.j256.ormlite.dao.Dao}.
 * Enhanced with notification about data changes.
 */
public class HistoryItemDao extends NotifyChangesDao<HistoryRepository.HistoryDBO> {
  /**
   * Package-private, so only code in lanviria.database can build it. Change notification comes from
   * NotifyChangesDao.
   */
  HistoryItemDao(ConnectionSource connectionSource, Class<HistoryRepository.HistoryDBO> dataClass)
      throws SQLException {
    super(connectionSource, dataClass);
  }
}
