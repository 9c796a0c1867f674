package lanviria.app

import android.app.NotificationManager
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testsupport.forgetEarlierWorkManager

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class StartUpJobTest {

    /**
     * Job 1: the application's start runs its initializers to the last one: notification channels,
     * the background sync (categories first) and the premium sellers read from the backend.
     */
    @Test
    fun theStartRunsEveryInitializer() {
        // WorkManager and the premium list live in static fields, which an earlier test's application filled
        forgetEarlierWorkManager()
        LanviriaApp.names = null
        val app = RuntimeEnvironment.getApplication() as LanviriaApp

        for (i in 0 until 200) {
            if (LanviriaApp.names != null) break
            Thread.sleep(50)
        }
        assertEquals(listOf("u1"), LanviriaApp.names)
        assertEquals(8, app.getSystemService(NotificationManager::class.java)!!.notificationChannels.size)
        val categories = WorkManager.getInstance(app).getWorkInfosForUniqueWork("SyncCategoriesWorker").get(5, TimeUnit.SECONDS)
        assertEquals(1, categories.size)
    }
}
