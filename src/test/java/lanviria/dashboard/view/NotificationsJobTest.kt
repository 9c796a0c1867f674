package lanviria.dashboard.view

import android.content.Intent
import lanviria.HomeActivity
import lanviria.app.LanviriaApp
import lanviria.app.TestLanviriaApp
import lanviria.auth.data.remote.BasicCredential
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.StandInSession
import testsupport.waitFor

@RunWith(RobolectricTestRunner::class)
class NotificationsJobTest {

    /** Bruno likes Ana's phone: Ana, signed in, finds it in the home drawer's activity feed. */
    @Test
    fun theDrawerShowsTheSignedInUsersNotifications() {
        StandInSession(TestLanviriaApp.backend!!, "bruno@example.com", "secret2").api.addFavorite("l1").blockingAwait()
        val signIn = LanviriaApp.component.sessionManager.signInWithBasic(BasicCredential("ana@example.com", "secret1")).test()
        waitFor { signIn.values().firstOrNull() }

        val app = RuntimeEnvironment.getApplication()
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        val messages = waitFor {
            home.supportFragmentManager.fragments.filterIsInstance<NotificationsFragment>().firstOrNull()
                ?.adapter?.currentList?.mapNotNull { it?.message }?.takeIf { it.isNotEmpty() }
        }
        assertEquals(listOf("Bruno likes \"Phone 12 128GB\""), messages)
    }
}
