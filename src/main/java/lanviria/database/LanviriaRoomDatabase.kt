/*
 * Declares the Room database's DAO accessors as abstract methods; Room supplies their
 * implementations when DatabaseModule.provideDb builds the database, and DaoModule wraps each
 * accessor in one provider.
 */
package lanviria.database

import app.cart.CartDao
import cart.CategoryDao
import cart.RoomSearchHistoryDao
import app.conversation2.ConversationDao
import app.dbo.DeliveryDao
import app.dbo.SavedPositionDao
import androidx.room.RoomDatabase
import app.data.migration.RoomMessageDao
import lanviria.listing.data.local.FavoritesDao
import lanviria.listing.data.local.ListingsDao

abstract class LanviriaRoomDatabase : RoomDatabase() {
    abstract fun cartDao(): CartDao

    abstract fun categoriesDao(): CategoryDao

    abstract fun roomConversationDao(): ConversationDao

    abstract fun roomDeliveryDao(): DeliveryDao

    abstract fun favoritesDao(): FavoritesDao

    /**
     * Despite its name, this accessor returns RoomSearchHistoryDao from the cart package, the same
     * package as CategoryDao.
     */
    abstract fun searchHistoryDao(): RoomSearchHistoryDao

    abstract fun roomListingsDao(): ListingsDao

    abstract fun roomMessagesDao(): RoomMessageDao

    abstract fun savedPositionsDao(): SavedPositionDao
}
