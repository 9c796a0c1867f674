/*
 * Stores annonces in the local database through a RuntimeAnnonceDao and sets each row's sync state
 * according to where its data came from. Locally created annonces are saved as NEW, annonces
 * received whole are saved as SYNCED, status edits mark a row UPDATED, and delete(long) keeps the
 * row but marks it DELETED. Every public method is synchronized on the repository, so calls from
 * different threads run one at a time.
 */
package lanviria.database;

import androidx.annotation.NonNull;

import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;

import lanviria.models.Key;
import lanviria.models.core.Annonce;
import lanviria.models.core.User;
import lanviria.models.input.FutureAnnonce;
import lanviria.util.ExceptionUtils;
import lanviria.util.rxjava.DaoObservable;

import rx.Observable;

class AnnonceRepositoryImpl implements AnnonceRepository
{
    private final RuntimeAnnonceDao mDao;

    AnnonceRepositoryImpl(@NonNull RuntimeAnnonceDao dao)
    {
        mDao = dao;
    }

    @Override
    public synchronized @NonNull AnnonceDBO create(Key<User> owner, @NonNull FutureAnnonce annonce)
    {
        // A new object has no row yet, so the save inserts one and the generated id is set on the
        // object.
        return createOrUpdate(new AnnonceDBO(owner, annonce).sync(DBO.Status.NEW));
    }

    @Override
    public synchronized @NonNull AnnonceDBO createOrUpdate(@NonNull Annonce annonce)
    {
        // An existing row with the same uuid takes the annonce's data and keeps its local id; only
        // a missing row is built from the annonce. Either way it is saved as SYNCED.
        AnnonceDBO dbo = query(annonce.key());
        return createOrUpdate(
            (dbo == null ? new AnnonceDBO(annonce) : dbo.update(annonce))
                .sync(DBO.Status.SYNCED)
        );
    }

    @Override
    public synchronized boolean setStatus(long id, Annonce.Status status) {
        try
        {
            UpdateBuilder<AnnonceDBO, Long> updateBuilder = mDao.updateBuilder();
            updateBuilder.updateColumnValue("item_status", status);
            // The sync state becomes UPDATED whatever it was before, including NEW.
            updateBuilder.updateColumnValue("status", DBO.Status.UPDATED);
            Where<AnnonceDBO, Long> where = updateBuilder.where();
            where.eq("_id", id);
            int result = updateBuilder.update();
            // False when no row has this id.
            return result > 0;
        } catch (SQLException exception)
        {
            throw new RuntimeException();
        }
    }

    @Override
    public synchronized long update(@NonNull AnnonceDBO annonce)
    {
        // Id 0 means the object was never saved; refusing it keeps update from inserting a new
        // row.
        if (annonce.id() == 0) throw new IllegalArgumentException("missing id");

        return createOrUpdate(annonce).id();
    }

    @Override
    public synchronized boolean delete(@NonNull AnnonceDBO annonce)
    {
        // Unlike delete(long), this removes the row itself; true when at least one row was
        // removed.
        return mDao.delete(annonce) >= 1;
    }

    @Override
    @Deprecated
    public synchronized void deleteWithHistory(long localId, Key<Annonce> uuid) throws SQLException {
        // The uuid is not used: the row is found by its local id and marked the same way
        // delete(long) marks it.
        this.delete(localId);
    }

    @Override
    public synchronized boolean delete(long id)
    {
        try
        {
            UpdateBuilder<AnnonceDBO, Long> updateBuilder = mDao.updateBuilder();
            // A soft delete: the row stays, and both the sync state and the item status columns
            // are set to DELETED.
            updateBuilder.updateColumnValue("status", DBO.Status.DELETED);
            updateBuilder.updateColumnValue("item_status", DBO.Status.DELETED);
            Where<AnnonceDBO, Long> where = updateBuilder.where();
            where.eq("_id", id);
            int result = updateBuilder.update();
            return result > 0;
        } catch (SQLException exception)
        {
            throw new RuntimeException(exception);
        }
    }

    @Override
    public synchronized AnnonceDBO query(Key<Annonce> uuid)
    {
        List<AnnonceDBO> list = mDao.queryForEq("uuid", uuid);

        if(list == null || list.size() == 0) {
            return null;
        } else {
            // When several rows share this uuid, the first one the DAO returns is used.
            return list.get(0);
        }
    }

    @Override
    public synchronized List<AnnonceDBO> query(Key<User> ownerId, DBO.Status... status)
    {
        try
        {
            // Matches rows that are in any of the given sync states and also belong to ownerId.
            return mDao.queryBuilder()
                .where()
                .in("status", Arrays.asList(status))
                .and()
                .eq("account", ownerId)
                .query();
        } catch (SQLException exception)
        {
            throw new RuntimeException(exception);
        }
    }

    @Override
    public synchronized Observable<Boolean> changes()
    {
        return DaoObservable.create(mDao);
    }

    @Override
    public synchronized AnnonceDBO query(long id)
    {
        return mDao.queryForId(id);
    }



    //============================================================
    //  Helper
    //============================================================

    private synchronized @NonNull AnnonceDBO createOrUpdate(@NonNull AnnonceDBO annonce)
    {
        // Saves from create, createOrUpdate and update all pass through here, so this image check
        // runs on each of them; setStatus and both deletes bypass it.
        ExceptionUtils.throwIfEmpty(annonce.images());

        //Create or update
        mDao.createOrUpdate(annonce);

        //Return the annonce object
        return annonce;
    }
}
