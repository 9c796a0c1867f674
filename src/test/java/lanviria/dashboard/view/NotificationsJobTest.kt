/*
 * Checks the activity feed in the home drawer, which is NotificationsFragment inside HomeActivity,
 * against the test backend. In the first test another account favourites two listings and the
 * owner signs in. The test waits for the feed's RecyclerView to lay out two message rows, then
 * checks that tapping a row starts an activity with that listing's deep link. In the second test
 * nobody is signed in, and the empty placeholder is checked on first display and again after
 * coverAndReturn.
 */
package lanviria.dashboard.view

import android.content.Intent
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import com.mypopsy.android.R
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
import org.robolectric.Shadows.shadowOf
import testsupport.StandInSession
import testsupport.coverAndReturn
import testsupport.idleUntil
import testsupport.waitFor

@RunWith(RobolectricTestRunner::class)
class NotificationsJobTest {

    /** Bruno likes two of Ana's listings: Ana, signed in, sees both in the home drawer's activity feed, and a tap opens the listing. */
    @Test
    fun theDrawerShowsTheSignedInUsersNotifications() {
        val bruno = StandInSession(TestLanviriaApp.backend!!, "bruno@example.com", "secret2").api
        bruno.addFavorite("l1").blockingAwait()
        bruno.addFavorite("l2").blockingAwait()
        val signIn = LanviriaApp.component.sessionManager.signInWithBasic(BasicCredential("ana@example.com", "secret1")).test()
        // Blocks until sign-in has emitted a result, so the home screen opens for the signed-in
        // account.
        waitFor { signIn.values().firstOrNull() }

        val app = RuntimeEnvironment.getApplication()
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        // The fragment is added asynchronously and its view may not exist yet, so the wait lasts
        // until both are present.
        val list = waitFor { home.supportFragmentManager.fragments.filterIsInstance<NotificationsFragment>().firstOrNull()?.takeIf { it.view != null } }!!.binding.recyclerNotifications
        val rows = waitFor {
            // Only children that are laid out are read, so the wait ends once exactly two rows
            // show a message.
            list.children.mapNotNull { it.findViewById<TextView>(R.id.txt_message)?.text?.toString() }.toList().takeIf { it.size == 2 }
        }
        assertEquals(listOf("Bruno likes \"Wooden table\"", "Bruno likes \"Phone 12 128GB\""), rows)

        // Row 1 holds the like of the first favourited listing, so the activity it starts must
        // carry that listing's deep link.
        list.getChildAt(1).performClick()
        assertEquals("lanviria://app/item/l1", shadowOf(home).nextStartedActivity?.dataString)
    }

    /** Signed out, the drawer's activity feed shows its empty state, also in the view made again from the back stack. */
    @Test
    fun signedOutTheDrawerShowsTheEmptyStateInEachView() {
        val app = RuntimeEnvironment.getApplication()
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        val feed = waitFor { home.supportFragmentManager.fragments.filterIsInstance<NotificationsFragment>().firstOrNull()?.takeIf { it.view != null } }!!
        // The empty state counts as shown only when both hold: the list's own placeholder view is
        // detached from any parent, and the placeholder binding's root is visible.
        val emptyShown = { feed.binding.emptyNotificationsPlaceholder.parent == null && feed.placeholderBinding.root.isVisible }
        idleUntil(emptyShown)
        assertEquals(true, emptyShown())

        // Running the same check on the recreated view catches an empty state that only the first
        // view set up.
        coverAndReturn(home.supportFragmentManager, feed.id)
        idleUntil(emptyShown)
        assertEquals(true, emptyShown())
    }
}
