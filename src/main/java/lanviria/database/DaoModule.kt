/*
 * Hands out each DAO of LanviriaRoomDatabase through a stateless provider that takes the database
 * and forwards to its accessor. A caller must first get the database, for example from
 * DatabaseModule.provideDb.
 */
package lanviria.database

import app.cart.CartDao
import cart.CategoryDao
import cart.RoomSearchHistoryDao
import app.conversation2.ConversationDao
import app.dbo.DeliveryDao
import app.dbo.SavedPositionDao
import app.data.migration.RoomMessageDao
import lanviria.listing.data.local.FavoritesDao
import lanviria.listing.data.local.ListingsDao

/**
 * Each provider only returns the accessor of the same name on the given database. The provider
 * names do not always match the returned types: search history yields RoomSearchHistoryDao.
 */
object DaoModule {
    fun provideCartDao(db: LanviriaRoomDatabase): CartDao {
        return db.cartDao()
    }

    fun provideCategoriesDao(db: LanviriaRoomDatabase): CategoryDao {
        return db.categoriesDao()
    }

    fun provideFavoritesDao(db: LanviriaRoomDatabase): FavoritesDao {
        return db.favoritesDao()
    }

    /**
     * The Room prefix comes from the accessor names; the returned ConversationDao, DeliveryDao and
     * ListingsDao types have no such prefix.
     */
    fun provideRoomConversationDao(db: LanviriaRoomDatabase): ConversationDao {
        return db.roomConversationDao()
    }

    fun provideRoomDeliveryDao(db: LanviriaRoomDatabase): DeliveryDao {
        return db.roomDeliveryDao()
    }

    fun provideRoomListingsDao(db: LanviriaRoomDatabase): ListingsDao {
        return db.roomListingsDao()
    }

    /**
     * RoomMessageDao comes from a migration package, not from the conversation package that
     * supplies ConversationDao.
     */
    fun provideRoomMessagesDao(db: LanviriaRoomDatabase): RoomMessageDao {
        return db.roomMessagesDao()
    }

    fun provideSavedPositionsDao(db: LanviriaRoomDatabase): SavedPositionDao {
        return db.savedPositionsDao()
    }

    fun provideSearchHistoryDao(db: LanviriaRoomDatabase): RoomSearchHistoryDao {
        return db.searchHistoryDao()
    }
}
