package lanviria.database;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lanviria.analytics.ErrorReporter;
import lanviria.models.Key;
import lanviria.models.core.Message;
import lanviria.models.core.User;
import lanviria.models.input.FuturMessage;
import lanviria.sync.SyncScheduler;
import lanviria.util.rxjava.DaoObservable;

import rx.Observable;

class MessageRepositoryImpl implements MessageRepository {

	private final RuntimeMessageDao mDao;
	private final SyncScheduler mSyncScheduler;
	private final ErrorReporter errorReporter;

	MessageRepositoryImpl(final RuntimeMessageDao dao, final SyncScheduler syncScheduler, final ErrorReporter errorReporter) {
		mDao = dao;
		mSyncScheduler = syncScheduler;
		this.errorReporter = errorReporter;
	}

	@Override public MessageDBO create(Key<User> owner, FuturMessage message) {
		// The row is saved as NEW. The private createOrUpdate requests a sync only when the status
		// reports isDirty().
		return createOrUpdate(new MessageDBO(owner, message).sync(DBO.Status.NEW));
	}

	/**
	 * Synchronized so the uuid lookup and the insert cannot interleave with another call on this
	 * repository and store the same key twice. Whatever status the row had is replaced by SYNCED.
	 */
	@Override public synchronized MessageDBO createOrUpdate(Key<User> owner, Message message) {
		MessageDBO dbo = query(message.key());
		// The owner is used only when no row exists; an existing row keeps its account.
		if (dbo == null) dbo = new MessageDBO(owner, message);
		return createOrUpdate(dbo.update(message).sync(DBO.Status.SYNCED));
	}

	@Override public long update(MessageDBO message) {
		// Zero is the id of a row that was never inserted, because the id is generated.
		if (message.id() == 0) throw new IllegalArgumentException("invalid id");
		return createOrUpdate(message).id();
	}

	@Override public List<MessageDBO> query(Key<User> owner, DBO.Status... status) {
		try {
			// Returns rows in any of the given statuses, restricted to this owner.
			return mDao.queryBuilder().where().in("status", Arrays.asList(status)).and().eq("account", owner).query();
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	@Override public Observable<Boolean> changes() {
		return DaoObservable.create(mDao);
	}

	@Override public MessageDBO query(Key<Message> message) {
		final List<MessageDBO> results = mDao.queryForEq("uuid", message);
		// The uuid column has no unique constraint here, so only the first match is returned.
		return ((results == null) || (results.size() == 0)) ? null : results.get(0);
	}

	@Override public MessageDBO query(long id) {
		return mDao.queryForId(id);
	}

	/**
	 * Set the read field to the current date and the status to {@code DBO.Status.UPDATED}; requests a sync if a row was updated.
	 *
	 * @param id message identifier
	 */
	@Override public void markAsRead(long id) {
		try {
			final UpdateBuilder<MessageDBO, Long> ub = mDao.updateBuilder();
			ub.updateColumnValue("read", new Date());
			ub.updateColumnValue("status", DBO.Status.UPDATED);
			ub.where().eq("_id", id);
			// A sync is requested only when a row with this id existed.
			if (ub.update() > 0) mSyncScheduler.requestSync(4);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Return unread messages received by {@code owner} no older than {@code maxAge}.
	 *
	 * @param owner  the current user
	 * @param maxAge number of {@code unit}
	 * @param unit   unit used to convert {@code maxAge}
	 * @return a list of MessageDBO, newest first
	 */
	@Override public List<MessageDBO> unread(Key<User> owner, int maxAge, TimeUnit unit) {
		try {
			// The cutoff is now minus maxAge: maxAge 2 with HOURS keeps rows created after now -
			// 7,200,000 ms. A row must belong to the owner, be addressed to them and not be sent
			// by them.
			return mDao.queryBuilder().orderBy("created", false).where().isNull("read").and().gt("created", new Date(System.currentTimeMillis() - unit.toMillis(maxAge))).and().eq("account", owner).and().eq("recipient", owner).and().ne("sender", owner).query();
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	@Override public boolean update(long id, DBO.Status status) {
		try {
			final UpdateBuilder<MessageDBO, Long> ub = mDao.updateBuilder();
			ub.updateColumnValue("status", status);
			ub.where().eq("_id", id);
			return ub.update() > 0;
		} catch (SQLException e) {
			throw new RuntimeException(e);
		} finally {
			// This runs in finally, so a sync is requested even when no row matched or the update
			// threw.
			mSyncScheduler.requestSync(4);
		}
	}

	/**
	 * Set message with given id as deleted. (for further deletion after it is uploaded)
	 *
	 * @param id local identifier of the message
	 * @return true if message was marked as deleted
	 */
	@Override public boolean delete(long id) {
		try {
			final UpdateBuilder<MessageDBO, Long> ub = mDao.updateBuilder();
			ub.updateColumnValue("status", DBO.Status.DELETED);
			ub.where().eq("_id", id);
			return ub.update() > 0;
		} catch (SQLException e) {
			throw new RuntimeException(e);
		} finally {
			mSyncScheduler.requestSync(4);
		}
	}

	/**
	 * Delete the message with given key right away, or mark it as deleted for further deletion after it is uploaded.
	 *
	 * @param key         remote identifier of the message
	 * @param immediately whether to delete the row instead of marking it
	 * @return true if a message was deleted or marked as deleted
	 */
	@Override public synchronized boolean delete(Key<Message> key, boolean immediately) {
		try {
			if (immediately) {
				final DeleteBuilder<MessageDBO, Long> db = mDao.deleteBuilder();
				db.where().eq("uuid", key);
				return db.delete() > 0;
			} else {
				final UpdateBuilder<MessageDBO, Long> ub = mDao.updateBuilder();
				ub.updateColumnValue("status", DBO.Status.DELETED);
				ub.where().eq("uuid", key);
				return ub.update() > 0;
			}
		} catch (SQLException e) {
			throw new RuntimeException(e);
		} finally {
			// An immediate delete only removes local rows and requests no sync. A marked deletion
			// requests one even on failure.
			if (!immediately) mSyncScheduler.requestSync(4);
		}
	}

	@Override public synchronized boolean delete(MessageDBO dbo) {
		// True only when exactly one row was removed; no sync is requested.
		return mDao.delete(dbo) == 1;
	}

	private MessageDBO createOrUpdate(MessageDBO message) {
		mDao.createOrUpdate(message);
		// The row is stored with whatever status it carries; only a dirty status triggers a sync.
		if (message.sync().isDirty()) mSyncScheduler.requestSync(4);
		return message;
	}

}
