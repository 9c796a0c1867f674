package app.view.util

import android.app.ActivityManager
import android.content.Context
import lanviria.app.LanviriaApp

object LowMemoryChecker {

    @JvmStatic
    fun isLowMemoryDevice(): Boolean {
        val context = LanviriaApp.context
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        val isLowMem = memoryInfo.lowMemory
        // A memory class of 128 MB or less counts as low memory, as does the system low-RAM flag.
        val isLowMemDevice = activityManager.isLowRamDevice || activityManager.memoryClass <= 128
        // Also true while the system reports that memory is low right now.
        return isLowMem || isLowMemDevice
    }
}
