/*
 * Drives PlacePickerActivity through its own activity result contract. The test waits for the view
 * model's position, types a street, waits for the first prediction row, clicks it, waits for the
 * activity to finish, and parses its result with the contract. Each wait polls up to 100 rounds of
 * 100 ms looper time plus 100 ms real sleep, about ten seconds at most. A wait that runs out does
 * not fail by itself; the following !! or assertion does.
 */
package lanviria.places.view

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlacePickerJobTest {

    /** Typed text is autocompleted, and the chosen prediction comes back as a place with its coordinates. */
    @Test
    fun aTypedAddressIsChosenAmongThePredictions() {
        val contract = PlacePickerActivity.PlacePickerContract()
        // The contract is given null as its input.
        val intent = contract.createIntent(RuntimeEnvironment.getApplication(), null)
        val picker = Robolectric.buildActivity(PlacePickerActivity::class.java, intent).setup().get()
        for (i in 0 until 100) {
            // Typing starts only once positionData holds a value.
            if (picker.viewModel.positionData.value != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        picker.binding.searchText.setText("Avenida Rio Branco")
        val list = picker.binding.recyclerPlaces as RecyclerView
        for (i in 0 until 100) {
            // A holder at position 0 exists only after the adapter has predictions and the list
            // has been laid out.
            if (list.findViewHolderForAdapterPosition(0) != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        val row = list.findViewHolderForAdapterPosition(0)!!
        row.itemView.performClick()
        for (i in 0 until 100) {
            if (picker.isFinishing) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }

        // RESULT_OK is passed to the contract rather than the activity's own result code.
        val place = contract.parseResult(Activity.RESULT_OK, shadowOf(picker).resultIntent)!!
        assertEquals("Avenida Rio Branco - Centro, Rio de Janeiro - RJ, Brazil", place.address)
        assertEquals("20040-002", place.postalCode)
        // A tolerance of 1e-6 degrees is about a tenth of a metre.
        assertEquals(-22.9035, place.latitude, 1e-6)
    }
}
