/*
 * Drives ProfileActivity against TestLanviriaApp.backend for three cases: another user's profile,
 * a server error answered with a dialog, and the owner deleting the account. idleUntil keeps
 * idling until its condition holds, and every later step relies on those waits. The backend's
 * state is read and changed only inside synchronized(state).
 */
package lanviria.profile.view

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.fasterxml.jackson.databind.node.POJONode
import com.mypopsy.android.R
import lanviria.app.LanviriaApp
import lanviria.app.TestLanviriaApp
import lanviria.auth.data.remote.BasicCredential
import lanviria.background.SyncDeviceWorker
import lanviria.profile.otherProfile.view.UserProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.idleUntil
import testsupport.runQueuedWork

@RunWith(RobolectricTestRunner::class)
class ProfileJobTest {

    /** Another user's profile shows the name the backend holds, with that user's own section. */
    @Test
    fun anotherUsersProfileShowsTheirName() {
        val intent = ProfileActivity.createIntent(RuntimeEnvironment.getApplication(), "u2", null)
        val activity = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
        // The title becomes the backend's name for u2 once the profile has loaded.
        idleUntil { activity.title == "Bruno" }

        assertEquals("Bruno", activity.title)
        // UserProfileFragment sits inside a top-level fragment, so the search goes through each
        // fragment's child fragment manager.
        idleUntil { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is UserProfileFragment } }
        assertTrue(activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is UserProfileFragment })
    }

    /** A server error on a profile shows the error dialog instead of ending the app. */
    @Test
    fun aServerErrorOnAProfileShowsTheErrorDialog() {
        val state = TestLanviriaApp.backend!!.state
        // The backend can't write this location into Bruno's profile, so it answers 500
        synchronized(state) { state.accounts["u2"]!!.location = POJONode(Any()) }

        val intent = ProfileActivity.createIntent(RuntimeEnvironment.getApplication(), "u2", null)
        Robolectric.buildActivity(ProfileActivity::class.java, intent).setup()
        // The test waits for any dialog to appear, then checks that it is showing.
        idleUntil { ShadowDialog.getLatestDialog() != null }

        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    /** The owner deletes the account from the profile menu: the backend drops it and the session ends. */
    @Test
    fun deletingTheOwnAccountEndsItAtTheBackend() {
        val auth = LanviriaApp.component().sessionManager
        var signedIn: Any? = null
        // Success and error both set signedIn, so the wait ends either way; a failed sign-in shows
        // up only in the later checks.
        auth.signInWithBasic(BasicCredential("ana@example.com", "secret1")).subscribe({ signedIn = it }, { signedIn = it })
        idleUntil { signedIn != null }
        val state = TestLanviriaApp.backend!!.state
        // Queued SyncDeviceWorker work is run before the deletion; its result is not checked.
        runQueuedWork(SyncDeviceWorker::class.java)

        val intent = ProfileActivity.createIntent(RuntimeEnvironment.getApplication(), "u1", null)
        val activity = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
        idleUntil { activity.title == "Ana" }
        // The delete item opens a confirmation dialog, and its positive button confirms.
        shadowOf(activity).clickMenuItem(R.id.menu_delete_account)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The session's user clearing marks the end of the deletion.
        idleUntil { auth.session.user == null }

        // The backend keeps the account entry and only flags it as deleted, so the entry is still
        // found.
        assertTrue(synchronized(state) { state.accounts["u1"]!!.deleted })
        assertNull(auth.session.user)
    }
}
