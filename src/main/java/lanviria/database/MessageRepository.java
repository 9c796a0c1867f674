/*
 * Declares message storage on top of SyncedRepository: creating rows for an owner from a draft or
 * a received message, marking read, setting status, deleting by key, and listing recent unread
 * messages.
 */
package lanviria.database;

import java.util.List;
import java.util.concurrent.TimeUnit;

import lanviria.models.Key;
import lanviria.models.core.Message;
import lanviria.models.core.User;
import lanviria.models.input.FuturMessage;

public interface MessageRepository extends SyncedRepository<MessageDBO, Message> {

	MessageDBO create(Key<User> owner, FuturMessage message);

	MessageDBO createOrUpdate(Key<User> owner, Message message);

	void markAsRead(long id);

	boolean update(long id, DBO.Status status);

	boolean delete(Key<Message> key, boolean immediately);

	List<MessageDBO> unread(Key<User> owner, int age, TimeUnit unit);

}
