package app.logging

import com.google.firebase.FirebaseApp
import java.io.File
import logging.Logger2
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class CrashReportingJobTest {

    /** Job 38: a failure the program logs reaches Crashlytics, which queues it as a non-fatal event. */
    @Test
    fun aLoggedFailureIsQueuedAsANonFatalReport() {
        // Firebase keeps its default app, and with it Crashlytics and its files, in a static field
        // that an earlier test's application filled: this test's application starts its own.
        FirebaseApp.clearInstancesForTest()
        val app = RuntimeEnvironment.getApplication()
        Logger2.error(IllegalStateException("the payment form broke"))

        val sessions = File(app.filesDir, ".com.google.firebase.crashlytics.files.v2:${app.packageName}/open-sessions")
        val report = "\"exception\":{\"type\":\"java.lang.IllegalStateException\",\"reason\":\"the payment form broke\""
        var events = emptyList<String>()
        for (i in 0 until 100) {
            events = sessions.walk().filter { it.name.startsWith("event") }.map { it.readText() }.toList()
            if (events.any { report in it }) break
            Thread.sleep(100)
        }
        assertTrue(events.any { report in it })
    }
}
