/*
 * SQL task that stamps the current time into "read" for every row whose "_group" equals group,
 * through the repository's DAO. The caller must assign both fields before the task runs, or the
 * DAO lookup fails.
 */
package lanviria.database;

import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.Date;

class ReadGroupRunnable extends NotificationRepositoryImpl.SQLRunnable {
	NotificationRepositoryImpl repository;
	String group;

	@Override
	public void runSQL() throws SQLException {
		UpdateBuilder builder = repository.mDao.updateBuilder();
		builder.updateColumnValue("read", new Date());
		builder.where().eq("_group", group);
		builder.update();
	}
}
