/*
 * Checks several custom views in isolation against the application context: RelativeTimeTextView's
 * relative text, PriceEditText's parsing and formatting, Glide loading through the app's generated
 * request manager, and BetterTextView's drawable tap listener. Views that need a size are measured
 * and laid out by hand, and asynchronous Glide work is waited on by idling the main looper.
 */
package lanviria.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ContextThemeWrapper
import android.widget.ImageView
import app.glide.GlideRequestManager
import com.mypopsy.android.R
import glide.GlideApp
import lanviria.view.PriceEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun relativeTimeShowsTheSpanUntilPlainTextReplacesIt() {
        val view = RelativeTimeTextView(context, null)
        // A reference time five minutes back should render as text starting with 5 min. The text
        // is also passed as the assertion message, so a failure shows what was rendered.
        view.setReferenceTime(System.currentTimeMillis() - 5 * 60_000L)

        assertTrue(view.text.toString(), view.text.toString().startsWith("5 min"))

        // Setting plain text clears the reference time, so the view stops showing a relative span.
        view.text = "plain"
        assertNull(view.referenceTime)
        assertEquals("plain", view.text.toString())
    }

    @Test
    fun priceFieldReadsCommaDecimalsAndNothingFromEmptyText() {
        // The field is created under a Material Components theme wrapper rather than the bare
        // application context.
        val price = PriceEditText(ContextThemeWrapper(context, R.style.Theme_MaterialComponents_Light), null)
        price.setText("12,50")
        // A comma is read as the decimal separator: 12,50 gives 12.5.
        assertEquals(12.5f, price.float!!, 0f)

        price.setText(3f)
        // A whole float is written without decimals, so 3f becomes 3.
        assertEquals("3", price.text.toString())

        price.setText("")
        // Empty text yields null rather than zero.
        assertNull(price.float)
    }

    @Test
    fun glideLoadsIntoAnImageViewThroughTheAppsRequestManager() {
        val imageView = ImageView(context)
        // Giving the view a 100 by 100 size lets Glide know the target size without waiting for a
        // layout pass.
        imageView.layout(0, 0, 100, 100)
        val requests = GlideApp.with(imageView)
        assertTrue(requests is GlideRequestManager)

        requests.load(ColorDrawable(Color.RED)).into(imageView)
        val deadline = System.currentTimeMillis() + 5_000
        // Idles the looper in 10 ms real-time steps, for at most 5 s, until the drawable is set.
        while (imageView.drawable == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertNotNull(imageView.drawable)
    }

    @Test
    fun aTapOnTheEndDrawableReachesTheListenerAndATapOnTheTextDoesNot() {
        val view = BetterTextView(context, null)
        val icon = GradientDrawable().apply { setSize(40, 40) }
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, icon, null)
        // The fixed 400 by 100 bounds put the 40 px end icon at the right edge, so x 385 falls on
        // it and x 100 falls on the text.
        view.layoutParams = android.view.ViewGroup.LayoutParams(400, 100)
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 400, 100)
        val clicks = mutableListOf<Int>()
        // The listener records the tapped drawable's position as a Gravity value and returns true.
        view.addDrawableClickListener { _, target -> clicks += target; true }

        // Each tap is a down and an up at the same point 10 ms apart, dispatched straight to the
        // view.
        fun tap(x: Float) {
            val time = SystemClock.uptimeMillis()
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 50f, 0))
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, x, 50f, 0))
        }
        tap(100f)
        tap(385f)

        assertEquals(listOf(Gravity.END), clicks)
    }
}
