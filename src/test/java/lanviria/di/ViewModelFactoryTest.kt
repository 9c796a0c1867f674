package lanviria.di

import lanviria.app.LanviriaApp
import lanviria.category.picker.view.CategoryPickerFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import viewmodel.ViewModelFactory

@RunWith(RobolectricTestRunner::class)
class ViewModelFactoryTest {

    /** The factory the graph hands the screens makes every view model it lists, of the class asked for. */
    @Test
    fun everyViewModelOfTheProgramsFactoryIsMade() {
        val factory = CategoryPickerFragment().also { LanviriaApp.component.inject(it) }.viewModelFactory as ViewModelFactory
        assertEquals(13, factory.creators.size)
        factory.creators.keys.forEach { assertEquals(it, factory.create(it).javaClass) }
    }
}
