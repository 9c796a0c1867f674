/*
 * Checks that RoomFavoritesDataSource keeps a favourite across a closed and reopened database and
 * removes it again. open builds the database through DatabaseModule, and source wraps its
 * favourites DAO on the IO dispatcher.
 */
package favorite.data

import com.neovisionaries.i18n.CurrencyCode
import favorites.Favorite
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import lanviria.backend.model.Image
import lanviria.backend.model.Price
import lanviria.database.DatabaseModule
import lanviria.database.LanviriaRoomDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RoomFavoritesDataSourceTest {

    /**
     * Each call opens a new handle. The test relies on a second handle reading what the first one
     * wrote.
     */
    private fun open(): LanviriaRoomDatabase = DatabaseModule.provideDb(RuntimeEnvironment.getApplication(), emptyMap())

    private fun source(db: LanviriaRoomDatabase) = RoomFavoritesDataSource(Dispatchers.IO, db.favoritesDao())

    @Test
    fun favouriteIsMarkedKeptAcrossRestartsAndUnmarked() = runBlocking(Dispatchers.IO) {
        val favourite = Favorite("L1", "Bike", Image("a.jpg"), Price(19.99f, CurrencyCode.BRL))

        // The first handle is closed before reopening, so the read below cannot come from that
        // handle.
        open().also { db -> source(db).addFavorite(favourite) }.close()

        val reopened = open()
        val source = source(reopened)
        // The whole Favorite is compared, so its image and price must come back unchanged.
        assertEquals(listOf(favourite), source.all())

        source.removeFavorite(favourite)
        assertTrue(source.all().isEmpty())
        reopened.close()
    }
}
