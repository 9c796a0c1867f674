/*
 * Binds NotifyChangesDao to MessageDBO rows; it adds nothing and passes its arguments straight to
 * the parent.
 */
package lanviria.database;

import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public class MessageDao extends NotifyChangesDao<MessageDBO> {

	MessageDao(final ConnectionSource connectionSource, final Class<MessageDBO> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}

}
