/*
 * Checks the generated view bindings under Robolectric. An inflated splash binding must hold its
 * own layout's views and text. Binding an empty layout must fail with a message that names the
 * first required view it could not find.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.mypopsy.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import android.content.Context

@RunWith(RobolectricTestRunner::class)
class BindingsTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun inflatedBindingHoldsTheViewsOfItsLayout() {
        // inflate builds the layout from XML, so the binding's fields point into a fresh view
        // tree.
        val binding = SplashBinding.inflate(LayoutInflater.from(context))

        assertTrue(binding.root is FrameLayout)
        // assertSame checks identity, so the binding must hold the very view found under that id,
        // not an equal copy.
        assertSame(binding.root.findViewById(R.id.txt_lanviria), binding.title)
        assertEquals(context.getString(R.string.app_name), binding.title.text.toString())
    }

    @Test
    fun bindingNamesTheFirstViewItCannotFind() {
        val layout = FrameLayout(context)
        try {
            // The bare FrameLayout has no child views, so the bind looks up its first required
            // view and fails on it.
            EmptyStateBinding.bind(layout)
            fail("bound a layout without its views")
        } catch (e: NullPointerException) {
            // The message gives the full resource name, package and type included, of the first
            // missing view.
            assertEquals("Missing required view with ID: com.mypopsy.android:id/animation", e.message)
        }
    }
}
