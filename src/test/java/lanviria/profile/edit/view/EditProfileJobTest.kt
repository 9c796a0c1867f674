package lanviria.profile.edit.view

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.work.ListenableWorker
import com.theartofdev.edmodo.cropper.CropImageActivity
import lanviria.profile.background.ChangeUserBasicInfoWorker
import lanviria.profile.background.ChangeUserProfileImageWorker
import android.widget.EditText
import com.mypopsy.android.R
import lanviria.app.LanviriaApp
import lanviria.app.TestLanviriaApp
import lanviria.auth.data.remote.BasicCredential
import lanviria.profile.view.ProfileActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.forgetEarlierWorkManager
import testsupport.idleUntil
import testsupport.runQueuedWork
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class EditProfileJobTest {

    // WorkManager keeps its instance in static fields that an earlier test's application filled:
    // this test's application gets its own, which holds the profile's work until it is run here.
    init {
        forgetEarlierWorkManager()
    }

    private val app = RuntimeEnvironment.getApplication()

    /** Signs Ana in and opens the edit screen from her own profile's menu. */
    private fun openEditProfile(): EditProfileActivity {
        val auth = LanviriaApp.component().sessionManager
        var signedIn: Any? = null
        auth.signInWithBasic(BasicCredential("ana@example.com", "secret1")).subscribe({ signedIn = it }, { signedIn = it })
        idleUntil { signedIn != null }

        val profile = Robolectric.buildActivity(ProfileActivity::class.java, ProfileActivity.createIntent(app, "u1", null)).setup().get()
        idleUntil { profile.title == "Ana" }
        shadowOf(profile).clickMenuItem(R.id.menu_edit_profile)
        return Robolectric.buildActivity(EditProfileActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
    }

    /** A new name typed on the edit screen opened from the own profile is saved at the backend by the profile worker. */
    @Test
    fun aNewNameIsSavedThroughTheWorker() {
        val activity = openEditProfile()
        activity.findViewById<EditText>(R.id.edit_name)!!.setText("Ana Maria")
        // An earlier test's edit screen may still queue its own debounced change meanwhile: the run waits for the typed name.
        assertEquals(ListenableWorker.Result.success(),
            runQueuedWork(ChangeUserBasicInfoWorker::class.java) { it.input.getString(ChangeUserBasicInfoWorker.EXTRA_USER_NAME) == "Ana Maria" })
        val state = TestLanviriaApp.backend!!.state

        assertEquals("Ana Maria", synchronized(state) { state.accounts["u1"]!!.name })
    }

    /** A 64x48 photo picked from the gallery is cropped square and uploaded as the new profile picture by its worker. */
    @Test
    fun aPickedPhotoIsCroppedSquareAndSavedThroughTheWorker() {
        val activity = openEditProfile()
        val photo = File(app.cacheDir, "photo.jpg")
        photo.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }

        activity.findViewById<View>(R.id.btn_edit_img)!!.performClick()
        val sources = ShadowDialog.getLatestDialog() as AlertDialog
        shadowOf(sources.listView as ListView).performItemClick(1)
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        val cropRequest = shadowOf(activity).nextStartedActivityForResult
        val crop = Robolectric.buildActivity(CropImageActivity::class.java, cropRequest.intent).setup().get()
        shadowOf(activity).receiveResult(cropRequest.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        assertEquals(ListenableWorker.Result.success(), runQueuedWork(ChangeUserProfileImageWorker::class.java))

        val state = TestLanviriaApp.backend!!.state
        val url = synchronized(state) { state.accounts["u1"]!!.picture!!.path("path").asText() }
        val saved = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { ImageIO.read(it.body!!.byteStream()) }
        assertEquals(48 to 48, saved.width to saved.height)
    }
}
