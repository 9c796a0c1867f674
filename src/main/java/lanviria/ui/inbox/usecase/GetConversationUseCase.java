/*
 * Supplies the inbox cursor. For a user key it runs a raw SQL query for the latest message of each
 * conversation and exposes the rows as a closeable iterator, built lazily on a scheduler that
 * defaults to io.
 */
package lanviria.ui.inbox.usecase;

import com.j256.ormlite.dao.CloseableIterator;
import com.j256.ormlite.dao.Dao;

import lanviria.database.MessageDBO;
import lanviria.models.Key;
import lanviria.models.core.User;
import lanviria.text.Joiner;
import lanviria.ui.common.usecase.GetCursorUseCase;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public class GetConversationUseCase extends GetCursorUseCase<MessageDBO> {

  // Latest message of each conversation of the given account, newest first.
  private static final String INBOX_SQL_QUERY = "SELECT "
      + Joiner.on(',').join("_id", "uuid", "created", "status", "read", "content", "account", "sender",
      "recipient", "annonce")
      + " FROM messages\n"
      + "join (\n"
      + "  select _user,_other,_annonce,(_user||_other||coalesce(_annonce,\"\")) as _conversation,max(_created) _created from (\n"
      + "    select sender as _user,recipient as _other,annonce as _annonce,created as _created from messages \n"
      + "    union\n"
      + "    select recipient as _user,sender as _other,annonce as _annonce,created as _created from messages \n"
      + "    )\n"
      + "  group by _user,_other,_annonce\n"
      + "  )\n"
      + "  on (created=_created and _user in (sender,recipient) and _user=account)"
      + " WHERE (account = ?)" + " GROUP BY _conversation"
      + " ORDER BY created DESC";

  /**
   * The scheduler on which the query runs; the second constructor lets callers supply a different
   * one.
   */
  private final Scheduler scheduler;

  public GetConversationUseCase(Dao<MessageDBO, ?> dao) {
    this(dao, Schedulers.io());
  }

  public GetConversationUseCase(Dao<MessageDBO, ?> dao, Scheduler scheduler) {
    super(dao);
    this.scheduler = scheduler;
  }

  @Override
  protected Observable<CloseableIterator<MessageDBO>> onCreateIterator(Key<User> user) {
    // fromCallable defers the query until subscription, and subscribeOn moves it off the caller's
    // thread. user.name() fills the single placeholder, so only rows whose account equals it are
    // returned. The inner union lists each message from both sides, so a conversation is found
    // whether the account sent or received. The conversation key joins user, other party and
    // annonce, with a missing annonce adding nothing, which keeps the annonce-less thread between
    // two users separate from their annonce threads.
    return Observable.fromCallable(() ->
        dao.queryRaw(INBOX_SQL_QUERY, dao.getRawRowMapper(), user.name()).closeableIterator())
        .subscribeOn(scheduler);
  }
}
