/*
 * Starts SplashActivity as the launcher does and checks where it hands off. A plain ACTION_MAIN
 * start leads to HomeActivity, a JSON push payload with a link leads to an ACTION_VIEW of that
 * link, and a payload that is not JSON leads home. Each test polls the splash activity's recorded
 * started intents while advancing the main looper, because the hand-off only comes after the
 * splash has run.
 */
package lanviria.splash

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import lanviria.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration
import testsupport.waitFor

/**
 * Native graphics mode lets the home screen's decor view be drawn into a real bitmap below.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgramStartTest {

    /** The launcher's splash plays its animation, then opens the home screen. */
    @Test
    fun theLauncherOpensTheHomeScreenOnceTheSplashHasPlayed() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        var started: Intent? = null
        // Allows up to 200 rounds of 100 ms looper time, about 20 s of simulated clock, plus a
        // short real sleep each round. The first recorded start ends the wait.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            started = shadowOf(splash).nextStartedActivity
            if (started != null) break
            Thread.sleep(10)
        }
        println("Started from the launcher: ${started?.component?.className}")
        assertEquals(HomeActivity::class.java.name, started?.component?.className)
        val home = Robolectric.buildActivity(HomeActivity::class.java, started).setup().get()
        // Advances one second of looper time so work the home screen posts can run before it is
        // drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        println("Showing: ${home.javaClass.name}")
        val screen = home.window.decorView
        // The bitmap takes the decor view's laid-out size, and the PNG is written under target at
        // full quality. The test passes or fails on the isFinishing check, not on the image.
        val shot = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(shot))
        File("target/home-screen.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertEquals(false, home.isFinishing)
    }

    /** A push tapped in the tray: its payload's link is opened in place of the home screen. */
    @Test
    fun aPushPayloadOpensItsLinkInsteadOfHome() {
        val link = "lanviria://app/item/l3"
        // The link sits inside the JSON payload extra. The id, category and title are carried
        // along, but only the link is checked in the started intent.
        val payload = """{"id":7,"category":"MESSAGE","title":"Bruno","link":"$link"}"""
        val intent = Intent(Intent.ACTION_MAIN).putExtra("payload", payload)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        var started: Intent? = null
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            started = shadowOf(splash).nextStartedActivity
            if (started != null) break
            Thread.sleep(10)
        }
        assertEquals(Intent.ACTION_VIEW, started?.action)
        assertEquals(link, started?.dataString)
    }

    /** A payload that is not the push's JSON opens the home screen. */
    @Test
    fun aPayloadThatIsNotJsonOpensHome() {
        // Here the extra is the bare link itself rather than JSON, and the assertion below expects
        // it to be ignored so HomeActivity opens.
        val intent = Intent(Intent.ACTION_MAIN).putExtra("payload", "lanviria://app/item/l3")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        val started = waitFor { shadowOf(splash).nextStartedActivity }
        assertEquals(HomeActivity::class.java.name, started?.component?.className)
    }
}
