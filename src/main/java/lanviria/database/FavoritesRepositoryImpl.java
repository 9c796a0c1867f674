package lanviria.database;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanviria.models.Key;
import lanviria.models.core.Annonce;
import lanviria.models.core.User;
import lanviria.sync.SyncScheduler;

import rx.Observable;
import rx.Subscription;
import rx.util.async.Async;

/**
 * Tracks each user's favorite annonces in an ORMLite table and in a per-user in-memory set that is
 * loaded lazily in the background. isFavorite answers from a loaded set; otherwise it starts one
 * asynchronous load and meanwhile counts the matching row. Writes run under the mFavorites lock,
 * then patch the set or cancel a load that may be stale. Dirty writes and soft deletions request a
 * sync.
 */
class FavoritesRepositoryImpl implements FavoritesRepository {

  /**
   * Loaded favorite keys per user; this map's monitor also guards mPendingRefresh and all cache
   * edits.
   */
  private final Map<Key<User>, Set<Key<Annonce>>> mFavorites = new HashMap<>();
  /**
   * Running background loads per user; an entry leaves when its result is stored or when a write
   * cancels it.
   */
  private final Map<Key<User>, Subscription> mPendingRefresh = new HashMap<>();
  private final RuntimeFavorisDao dao;
  private final SyncScheduler mSyncScheduler;

  FavoritesRepositoryImpl(RuntimeFavorisDao dao, SyncScheduler syncScheduler) {
    this.dao = dao;
    mSyncScheduler = syncScheduler;
  }

  @Override
  public boolean isFavorite(Key<User> user, Key<Annonce> annonce) {
    if (user == null || annonce == null) {
      return false;
    }
    synchronized (mFavorites) {
      final Set<Key<Annonce>> ids = mFavorites.get(user);
      if (ids != null) {
        return ids.contains(annonce);
      }
      // if it doesn't exist, give it a try to the database.
      Subscription sub = mPendingRefresh.get(user);
      // Starts a load only when none is tracked or the tracked one has been unsubscribed, so
      // concurrent calls share one load.
      if (sub == null || sub.isUnsubscribed())  {
        sub = Async.start(() -> dao.queryForEq("account", user))
            .flatMap(Observable::from)
            .filter(f -> f.sync() != DBO.Status.DELETED)
            .map(FavorisDBO::annonce)
            .reduce(new HashSet<>(), (set, key) -> {
              set.add(key);
              return set;
            })
            .subscribe(lst -> {
              synchronized (mFavorites) {
                // Stores the result only if the load is still tracked; a write in between removed
                // the entry, so its possibly stale set is dropped.
                if (mPendingRefresh.containsKey(user)) {
                  mFavorites.put(user, lst);
                  mPendingRefresh.remove(user);
                }
              }
            });
        // The callback needs the mFavorites lock this thread holds, so a callback on another
        // thread finds this entry already in place.
        mPendingRefresh.put(user, sub);
      }
    }
    // Reached only without a loaded set: counts the row whose id FavorisDBO.idOf gives for the
    // pair and whose status is not DELETED.
    final long countOf;
    try {
      countOf = dao.queryBuilder().where()
          .idEq(FavorisDBO.idOf(user, annonce)).and()
          .ne("status", DBO.Status.DELETED)
          .countOf();
    } catch (SQLException e) {
      throw new RuntimeException(e); //rethrow, this is unexpected.
    }
    return countOf == 1;
  }

  @Override
  public boolean add(Key<User> user, Annonce annonce) {
    return add(user, annonce, DBO.Status.NEW);
  }

  @Override
  public boolean add(Key<User> user, Annonce annonce, DBO.Status status) {
    final FavorisDBO favoris = new FavorisDBO(user, annonce).sync(status);
    return update(favoris);
  }

  @Override
  public boolean update(FavorisDBO favoris) {
    synchronized (mFavorites) {
      boolean added = _insertOrUpdateDatabase(favoris);
      // Only statuses reporting isDirty schedule a sync; the database write happens regardless.
      if (favoris.sync().isDirty()) {
        mSyncScheduler.requestSync(8);
      }
      _maybeAddToCache(favoris);
      return added;
    }
  }

  @Override
  public boolean remove(Key<User> user, Key<Annonce> annonce) {
    // set a flag for deletion, do not delete it yet
    // flagged fav will be filtered at query.
    return remove(user, annonce, false);
  }

  @Override
  public boolean remove(FavorisDBO favoris) {
    // Removes the row at once, with no deletion flag and no sync request.
    return remove(favoris.account(), favoris.annonce(), true);
  }

  private boolean remove(Key<User> account, Key<Annonce> annonce, boolean immediate) {
    synchronized (mFavorites) {
      boolean deleted;
      if (immediate) {
        deleted = _deleteFromDatabase(account, annonce);
      } else {
        deleted = _flagForDeletion(account, annonce);
        if (deleted) {
          // request sync to flush those deleted data.
          mSyncScheduler.requestSync(8);
        }
      }
      // Runs whether or not a row matched, so the cached key is dropped either way.
      _maybeRemoveFromCache(account, annonce);
      return deleted;
    }
  }

  @Override
  public List<FavorisDBO> query(Key<User> user, DBO.Status... status) {
    // Matches on both the given statuses and the account, so DELETED rows appear only when DELETED
    // is among the requested statuses.
    try {
      return dao.queryBuilder()
          .where()
          .in("status", (Object[])status)
          .and()
          .eq("account", user)
          .query();
    } catch (SQLException e) {
      throw new RuntimeException(e); //rethrow, this is unexpected.
    }
  }

  /**
   * Caller holds the mFavorites lock. A running load is cancelled and its slot cleared, since its
   * read may predate this write, leaving the next isFavorite to reload; otherwise a loaded set
   * gains the key and a missing one stays missing.
   */
  private void _maybeAddToCache(FavorisDBO favoris) {
    final Key<User> account = favoris.account();
    if (mPendingRefresh.containsKey(account)) {
      mPendingRefresh.remove(account).unsubscribe();
      mFavorites.remove(account);
    } else {
      final Set<Key<Annonce>> ids = mFavorites.get(account);
      if (ids != null) {
        ids.add(favoris.annonce());
      }
    }
  }

  private void _maybeRemoveFromCache(Key<User> account, Key<Annonce> annonce) {
    if (mPendingRefresh.containsKey(account)) {
      mPendingRefresh.remove(account).unsubscribe();
      mFavorites.remove(account);
    } else {
      final Set<Key<Annonce>> ids = mFavorites.get(account);
      if (ids != null) {
        ids.remove(annonce);
      }
    }
  }

  private boolean _insertOrUpdateDatabase(FavorisDBO favoris) {
    final Dao.CreateOrUpdateStatus result = dao.createOrUpdate(favoris);
    return result.isCreated() || result.isUpdated();
  }

  private boolean _deleteFromDatabase(Key<User> user, Key<Annonce> annonce) {
    try {
      final DeleteBuilder<FavorisDBO, Long> query = dao.deleteBuilder();
      query.where().idEq(FavorisDBO.idOf(user, annonce));
      return query.delete() == 1;
    } catch (SQLException e) {
      // rethrow, this shall not happen.
      throw new RuntimeException(e);
    }
  }

  private boolean _flagForDeletion(Key<User> user, Key<Annonce> annonce) {
    try {
      final UpdateBuilder<FavorisDBO, Long> query = dao.updateBuilder();
      // Soft delete: only the status column changes, so the row remains while isFavorite and the
      // background load skip it.
      query.updateColumnValue("status", DBO.Status.DELETED).where().idEq(FavorisDBO.idOf(user, annonce));
      return query.update() == 1;
    } catch (SQLException e) {
      // rethrow, this shall not happen.
      throw new RuntimeException(e);
    }
  }
}
