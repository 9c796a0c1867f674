package lanviria.di

import android.os.Looper
import java.time.Duration
import lanviria.app.LanviriaApp
import lanviria.category.picker.view.CategoryPickerFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import viewmodel.ViewModelFactory

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ViewModelFactoryTest {

    /** The factory the graph hands the screens makes every view model it lists, of the class asked for. */
    @Test
    fun everyViewModelOfTheProgramsFactoryIsMade() {
        // Once the start has run its initializers to the last one, which reads the premium sellers
        LanviriaApp.names = null
        RuntimeEnvironment.getApplication()
        for (i in 0 until 200) {
            if (LanviriaApp.names != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        val factory = CategoryPickerFragment().also { LanviriaApp.component.inject(it) }.viewModelFactory as ViewModelFactory
        assertEquals(13, factory.creators.size)
        factory.creators.keys.forEach { assertEquals(it, factory.create(it).javaClass) }
    }
}
