/*
 * Builds a SpacedRecyclerView from a Robolectric attribute set to check that it reads hasFixedSize
 * and spacing from XML attributes.
 */
package app.attrs

import app.widget.SpacedRecyclerView
import com.mypopsy.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StyleableAttrIdsTest {

    @Test
    fun aWidgetGetsTheXmlAttributesItReadsThroughTheFixedIds() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.hasFixedSize, "true")
            .addAttribute(R.attr.spacing, "8px")
            .build()

        val view = SpacedRecyclerView(RuntimeEnvironment.getApplication(), attrs)

        assertTrue(view.hasFixedSize())
        // One item decoration shows that the spacing attribute was read and applied.
        assertEquals(1, view.itemDecorationCount)
    }
}
