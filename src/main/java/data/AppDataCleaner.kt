package data

import android.app.ActivityManager
import android.content.Context
import lanviria.app.LanviriaApp

/**
 * Wipes every file, database and preference of the app; the system then stops the process.
 */
object AppDataCleaner {

    @JvmStatic
    fun clearAll(): Boolean =
        (LanviriaApp.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).clearApplicationUserData()
}
