/*
 * Wraps a MessageDBO Dao with long ids in OrmLite's RuntimeExceptionDao, which rethrows
 * SQLException as unchecked exceptions.
 */
package lanviria.database;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.RuntimeExceptionDao;

class RuntimeMessageDao extends RuntimeExceptionDao<MessageDBO, Long> {

	public RuntimeMessageDao(final Dao<MessageDBO, Long> dao) {
		super(dao);
	}

}
