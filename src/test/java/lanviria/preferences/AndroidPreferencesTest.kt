/*
 * Checks AndroidPreferences: values set through one instance are read by another instance with the
 * same file name, a different name does not see them, and changes made through edit() appear only
 * after commit.
 */
package lanviria.preferences

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AndroidPreferencesTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun valuesAreReadBackFromTheSameFileAndEditsOnlyAfterCommit() {
        // set chains and takes effect at once, as the second instance shows.
        AndroidPreferences(context, "sync").set("last_sync", 42L).set("token", "t1")

        val readBack = AndroidPreferences(context, "sync")
        assertEquals(42L, readBack.getLong("last_sync", -1L))
        assertEquals("t1", readBack.getString("token", null))
        // The file named other has no such key, so the default -1 comes back.
        assertEquals(-1L, AndroidPreferences(context, "other").getLong("last_sync", -1L))

        // The editor holds 43 until commit, so reads still give 42.
        val editor = readBack.edit().set("last_sync", 43L)
        assertEquals(42L, readBack.getLong("last_sync", -1L))
        editor.commit()
        assertEquals(43L, readBack.getLong("last_sync", -1L))
    }
}
