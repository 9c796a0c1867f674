/*
 * Stores one message row through OrmLite, tied to the local account that owns it and carrying a
 * sync status that starts at NEW. A row is built either from a draft (FuturMessage), where the
 * owner is the sender, or from a Message that names the owner as sender or recipient. In the
 * second case its fields are filled through update. update checks that the key, once set, and both
 * parties stay the same before copying content, dates and annonce. fromMe and participant both
 * compare the owner with the sender.
 */
package lanviria.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

import lanviria.database.persister.KeyPersister;
import lanviria.database.persister.NonBuggyDatePersister;
import lanviria.models.Key;
import lanviria.models.core.Annonce;
import lanviria.models.core.Message;
import lanviria.models.core.User;
import lanviria.models.input.FuturMessage;
import lanviria.util.Objects;

@DatabaseTable(tableName = "messages")
public class MessageDBO implements DBO<Message> {

	/**
	 * Stays 0 until the database assigns an id on first insert.
	 */
	@DatabaseField(columnName = "_id", generatedId = true) protected long id;
	/**
	 * Null means unread; isRead depends only on this.
	 */
	@DatabaseField(columnName = "read", persisterClass = NonBuggyDatePersister.class) protected Date read;
	@DatabaseField(columnName = "status", canBeNull = false) protected Status status = Status.NEW;
	/**
	 * The local user holding this copy, separate from sender and recipient, so the same message
	 * can be stored once per account.
	 */
	@DatabaseField(columnName = "account", canBeNull = false, persisterClass = KeyPersister.class) protected Key<User> account;
	/**
	 * Null for drafts until update receives a message carrying a key.
	 */
	@DatabaseField(columnName = "uuid", persisterClass = KeyPersister.class) protected Key<Message> key;
	@DatabaseField(columnName = "sender", canBeNull = false, persisterClass = KeyPersister.class) protected Key<User> sender;
	@DatabaseField(columnName = "recipient", canBeNull = false, persisterClass = KeyPersister.class) protected Key<User> recipient;
	@DatabaseField(columnName = "content", canBeNull = false) protected String content;
	@DatabaseField(columnName = "created", canBeNull = false, persisterClass = NonBuggyDatePersister.class) protected Date created;
	@DatabaseField(columnName = "annonce", persisterClass = KeyPersister.class) protected Key<Annonce> annonce;

	MessageDBO() {
		// no-arg constructor used by OrmLite
	}

	/**
	 * Sets only the owner; shared by both public constructors.
	 */
	private MessageDBO(Key<User> account) {
		this();
		this.account = account;
	}

	/**
	 * Outgoing draft: the owner is always the sender, created uses the local clock and the key
	 * stays null.
	 */
	MessageDBO(Key<User> account, FuturMessage message) {
		this(account);
		this.sender = account;
		this.recipient = message.recipient();
		this.content = message.message();
		this.annonce = message.annonce();
		this.created = new Date();
	}

	/**
	 * Rejects a message that the owner is neither part of, then lets update copy read and annonce,
	 * which the lines above do not set.
	 */
	MessageDBO(Key<User> account, Message message) {
		this(account);
		this.key = message.key();
		this.sender = message.sender();
		this.recipient = message.recipient();
		this.content = message.message();
		this.created = message.created();
		// Example: owner A with sender B and recipient C throws; sender A or recipient A passes.
		if (!account.equals(sender) && !account.equals(recipient))
			throw new IllegalArgumentException("User " + account + " doesn't match " + sender + " nor " + recipient);
		update(message);
	}

	@Override public long id() {
		return id;
	}

	@Override public Key<Message> key() {
		return key;
	}

	public Key<User> sender() {
		return sender;
	}

	public Key<User> recipient() {
		return recipient;
	}

	public Key<Annonce> annonce() {
		return annonce;
	}

	public String message() {
		return content;
	}

	public Date created() {
		return created;
	}

	public Date read() {
		return read;
	}

	public boolean isRead() {
		return read != null;
	}


	@Override public Status sync() {
		return status;
	}

	@Override public MessageDBO sync(Status status) {
		this.status = status;
		return this;
	}

	Key<User> owner() {
		return account;
	}

	@Override public MessageDBO update(Message message) {
		// A null key (draft) accepts any incoming key, which is then stored below.
		if ((key != null) && !key.equals(message.key()))
			throw new IllegalArgumentException("uuid is not matching: expected " + key() + ", got " + message.key());
		if (!sender().equals(message.sender()))
			throw new IllegalArgumentException("sender is not matching: expected " + sender() + ", got " + message.sender());
		if (!recipient().equals(message.recipient()))
			throw new IllegalArgumentException("recipient is not matching: expected " + recipient() + ", got " + message.recipient());
		this.key = message.key();
		this.content = message.message();
		this.created = message.created();
		// Copied as is, so a message with a null read date clears a local one.
		this.read = message.read();
		this.annonce = message.annonce();
		return this;
	}

	/**
	 * Example: with owner A, a message from A to B gives B, and one from B to A also gives B.
	 */
	public Key<User> participant() {
		return fromMe() ? recipient() : sender();
	}

	public boolean fromMe() {
		return owner().equals(sender());
	}

	@Override public int hashCode() {
		return Objects.hash(this.id, this.key, this.created, this.status, this.read, this.content, this.account, this.sender, this.recipient, this.annonce);
	}

	@Override public boolean equals(Object obj) {
		// Equality is decided only by comparing hashCode values, which cover all ten persisted
		// fields.
		return this == obj || obj instanceof MessageDBO && hashCode() == obj.hashCode();
	}

	/**
	 * Leaves out id, status, owner and both dates.
	 */
	@Override public String toString() {
		return "MessageDBO{" + "key=" + key + ", content='" + content + '\'' + ", recipient=" + recipient + ", sender=" + sender + ", annonce=" + annonce + '}';
	}

}
