/*
 * Records which annonces a user, or an anonymous visitor, has viewed, writing to the history table
 * off the caller's thread. add pushes a HistoryDBO into a subject; the constructor's two
 * subscriptions route HistoryDBO items to createOrUpdate and Long ids to deleteById on the io
 * scheduler. The DAO sits behind a Lazy, so it is first built when a write or delete needs it.
 */
package lanviria.database;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.table.DatabaseTable;

import dagger.Lazy;

import java.sql.SQLException;
import java.util.Date;

import lanviria.analytics.ErrorReporter;
import lanviria.database.persister.KeyPersister;
import lanviria.models.Key;
import lanviria.models.core.Annonce;
import lanviria.models.core.User;
import lanviria.util.Objects;

import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

/**
 * History repository, backed by a local database.
 */
public class HistoryRepository {
  /**
   * Serialized so onNext may be called from several threads at once; it is subscribed to only in
   * the constructor.
   */
  private SerializedSubject<Object, Object> subject = PublishSubject.create().toSerialized();
  private final Lazy<RuntimeExceptionDao<HistoryDBO, Long>> mDao;
  private final ErrorReporter errorReporter;

  HistoryRepository(Lazy<RuntimeExceptionDao<HistoryDBO, Long>> dao, ErrorReporter errorReporter) {
    this.mDao = dao;
    this.errorReporter = errorReporter;
    subject.asObservable()
        .observeOn(Schedulers.io())
        .ofType(HistoryDBO.class)
        .subscribe(h -> {
          try {
            // Failures are logged instead of thrown, since an exception escaping here would end
            // the subscription and stop later history writes.
            dao().createOrUpdate(h);
          } catch (RuntimeException e) {
            errorReporter.log("HistoryRepository, createOrUpdate failed: " + e);
          }
        });

    subject.asObservable()
        .observeOn(Schedulers.io())
        .ofType(Long.class)
        .subscribe(id -> dao().deleteById(id));
  }

  /**
   * Adds an entry to the history, the entry will automatically
   * be persisted to the database in background.
   * If an entry with this id does already exist, it will be overwritten.
   * @param user the user who checked the annonce (or null if anonymous)
   * @param annonce the annonce that has been viewed
   * @see #deleteByAnnonceId(Key)
   */
  public void add(Key<User> user, Key<Annonce> annonce) {
    // A null annonce is dropped, since its column cannot be null; a null user is kept and stored
    // as an anonymous entry.
    if (annonce != null) subject.onNext(new HistoryDBO(user, annonce));
  }

  public void deleteByAnnonceId(Key<Annonce> key) throws SQLException {
    DeleteBuilder<HistoryDBO, Long> dBuilder = dao().deleteBuilder();
    dBuilder.where().eq("annonce", key);
    final int result = dBuilder.delete();
    // Logs only whether any row was removed, so deleting 3 rows logs true.
    errorReporter.log("HistoryRepository, deleteByAnnonceId: " + String.valueOf(result > 0));
  }

  private RuntimeExceptionDao<HistoryDBO, Long> dao() {
    return mDao.get();
  }

  @DatabaseTable(tableName = "history")
  public static class HistoryDBO {
    @DatabaseField(columnName = "annonce", persisterClass = KeyPersister.class, canBeNull = false)
    Key<Annonce> annonce;

    @DatabaseField(columnName = "created", dataType = DataType.DATE_LONG)
    Date createdAt;

    @DatabaseField(columnName = "account", persisterClass = KeyPersister.class)
    Key<User> account;

    /**
     * The id depends only on account and annonce, so viewing the same annonce again as the same
     * user makes createOrUpdate replace the earlier row and its created date.
     */
    @DatabaseField(id = true, columnName = "_id")
    long id; // == Objects.hash(account, annonce);

    /**
     * No-argument constructor that ORMLite uses to build rows when reading.
     */
    HistoryDBO() {}

    HistoryDBO(Key<User> user, Key<Annonce> annonce) {
      this.account = (user == null) ? null : user;
      this.annonce = annonce;
      this.id = toID(user, annonce);
      this.createdAt = new Date();
    }

    public Key<Annonce> annonce() {
      return annonce;
    }

    public Date created() {
      return createdAt;
    }

    static long toID(Key<User> account, Key<Annonce> annonce) {
      return Objects.hash((account == null) ? null : account, annonce);
    }

    @Override
    public int hashCode() {
      return Objects.hash(id, annonce, account, createdAt);
    }

    @Override
    public boolean equals(Object object) {
      return object instanceof HistoryDBO && object.hashCode() == hashCode();
    }
  }
}
