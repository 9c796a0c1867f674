package lanviria.profile.edit.view

import androidx.work.Configuration
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import lanviria.profile.background.ChangeUserBasicInfoWorker
import android.widget.EditText
import com.mypopsy.android.R
import lanviria.app.LanviriaApp
import lanviria.app.TestLanviriaApp
import lanviria.auth.data.remote.BasicCredential
import lanviria.profile.view.ProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.idleUntil

@RunWith(RobolectricTestRunner::class)
class EditProfileJobTest {

    /** A new name typed on the edit screen opened from the own profile is saved at the backend by the profile worker. */
    @Test
    fun aNewNameIsSavedThroughTheWorker() {
        val app = RuntimeEnvironment.getApplication()
        val auth = LanviriaApp.component().sessionManager
        var signedIn: Any? = null
        auth.signInWithBasic(BasicCredential("ana@example.com", "secret1")).subscribe({ signedIn = it }, { signedIn = it })
        idleUntil { signedIn != null }

        val profile = Robolectric.buildActivity(ProfileActivity::class.java, ProfileActivity.createIntent(app, "u1", null)).setup().get()
        idleUntil { profile.title == "Ana" }
        shadowOf(profile).clickMenuItem(R.id.menu_edit_profile)
        val activity = Robolectric.buildActivity(EditProfileActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
        activity.findViewById<EditText>(R.id.edit_name)!!.setText("Ana Maria")
        // WorkManager's own scheduler doesn't run under Robolectric: the enqueued work runs here through the app's WorkerFactory.
        val workManager = WorkManagerImpl.getInstance(app)
        idleUntil { workManager.getWorkInfosForUniqueWork("ChangeUserBasicInfoWorker").get().isNotEmpty() }
        val work = workManager.getWorkInfosForUniqueWork("ChangeUserBasicInfoWorker").get().single()
        val config = (app as Configuration.Provider).workManagerConfiguration
        val input = runBlocking(Dispatchers.IO) { workManager.workDatabase.workSpecDao().getWorkSpec(work.id.toString())!!.input }
        val params = WorkerParameters(work.id, input, work.tags,
            WorkerParameters.RuntimeExtras(), 0, config.executor, workManager.workTaskExecutor, config.workerFactory,
            WorkProgressUpdater(workManager.workDatabase, workManager.workTaskExecutor),
            WorkForegroundUpdater(workManager.workDatabase, workManager.processor, workManager.workTaskExecutor))
        val worker = config.workerFactory.createWorkerWithDefaultFallback(app, ChangeUserBasicInfoWorker::class.java.name, params) as CoroutineWorker
        runBlocking(Dispatchers.IO) { worker.doWork() }
        val state = TestLanviriaApp.backend!!.state

        assertEquals("Ana Maria", synchronized(state) { state.accounts["u1"]!!.name })
    }
}
