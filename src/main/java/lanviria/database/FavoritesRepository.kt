/*
 * Keeps a user's favorite annonces as rows addressed by an id that FavorisDBO.idOf derives from
 * account and annonce. Writes go through createOrUpdate and reads filter by status. The key-based
 * remove only flags a row DELETED, while removing a FavorisDBO deletes the row outright. Every
 * SQLException is rethrown wrapped in a RuntimeException.
 */
package lanviria.database

import java.sql.SQLException
import lanviria.database.DBO.Status
import lanviria.models.Key
import lanviria.models.core.Annonce
import lanviria.models.core.User

class FavoritesRepository(private val dao: RuntimeFavorisDao) {
    fun isFavorite(user: Key<User>, annonce: Key<Annonce>): Boolean {
        return try {
            // True only when this user's row for this uuid is not flagged DELETED; the row id
            // comes from account and annonce, so there is at most one.
            dao.queryBuilder()
                .where().eq("uuid", annonce)
                .and().eq("account", user)
                .and()
                .ne("status", Status.DELETED)
                .countOf() == 1L
        } catch (e: SQLException) {
            throw RuntimeException(e)
        }
    }

    /**
     * JvmOverloads gives Java callers a variant without status, which then defaults to NEW.
     */
    @JvmOverloads
    fun add(user: Key<User>, annonce: Annonce, status: Status = Status.NEW): Boolean {
        // The row is passed through sync with the chosen status before the upsert writes it.
        val dbo = FavorisDBO(user, annonce).sync(status)
        return update(dbo)
    }

    fun update(favoris: FavorisDBO): Boolean {
        return insertOrUpdateDatabase(favoris)
    }

    /**
     * Soft removal: the row stays with status DELETED, so isFavorite reports false for it
     * afterwards.
     */
    fun remove(user: Key<User>, annonce: Key<Annonce>) = remove(user, annonce, false)

    /**
     * Hard removal: the row is deleted at once, found by the id built from its account and
     * annonce.
     */
    fun remove(favoris: FavorisDBO): Boolean {
        val userKey = favoris.account()
        val annonceKey = favoris.annonce()
        return remove(userKey, annonceKey, true)
    }

    private fun remove(
        account: Key<User>,
        annonce: Key<Annonce>,
        immediate: Boolean
    ): Boolean {
        return if (immediate) {
            deleteFromDatabase(account, annonce)
        } else {
            flagForDeletion(account, annonce)
        }
    }

    fun get(user: Key<User>): List<FavorisDBO> {
        // Only NEW, UPDATED and SYNCED rows are returned, so rows flagged DELETED are left out.
        return query(user, Status.NEW, Status.UPDATED, Status.UPDATED, Status.SYNCED)
    }

    fun query(user: Key<User>, vararg status: Status): List<FavorisDBO> {
        return try {
            dao.queryBuilder()
                .where().`in`("status", *status)
                .and().eq("account", user)
                .query()
        } catch (e: SQLException) {
            throw RuntimeException(e)
        }
    }

    private fun insertOrUpdateDatabase(favoris: FavorisDBO): Boolean {
        val status = dao.createOrUpdate(favoris)
        // createOrUpdate inserts when no row has this id and updates otherwise; either outcome
        // counts as success.
        return status.isCreated || status.isUpdated
    }

    private fun deleteFromDatabase(user: Key<User>, annonce: Key<Annonce>): Boolean {
        return try {
            val builder = dao.deleteBuilder()
            builder.where().idEq(FavorisDBO.idOf(user, annonce))
            // True only when exactly one row was removed; an absent row gives false rather than an
            // error.
            builder.delete() == 1
        } catch (e: SQLException) {
            throw RuntimeException(e)
        }
    }

    private fun flagForDeletion(user: Key<User>, annonce: Key<Annonce>): Boolean {
        return try {
            val builder = dao.updateBuilder()
            // Only the status column changes; the result is true when the id matched one row.
            builder.updateColumnValue("status", Status.DELETED).where()
                .idEq(FavorisDBO.idOf(user, annonce))
            builder.update() == 1
        } catch (e: SQLException) {
            throw RuntimeException(e)
        }
    }
}
