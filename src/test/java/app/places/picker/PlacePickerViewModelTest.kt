/*
 * Starts PlacePickerActivity from its contract's intent and waits for the first position before
 * interacting. It then drives the search field and the map selection. The checks cover
 * predictionsData, the empty placeholder and validatedPlaceData. The remote flag
 * feature_validation_request decides whether a map pick can be validated by its coordinates.
 */
package app.places.picker

import androidx.core.view.isVisible
import app.location.picker.LocationPickerResult
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mypopsy.android.R
import lanviria.location.model.Coordinates
import lanviria.places.data.NoCoordinatesException
import lanviria.places.view.PlacePickerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import places.AddressResult
import testsupport.idleUntil

@RunWith(RobolectricTestRunner::class)
class PlacePickerViewModelTest {

    /** Firebase's app, and so the remote values set here, outlive the test's application. */
    @After
    fun clearRemoteValues() {
        // The empty values are also fetched and activated, so the flag set by a test no longer
        // applies afterwards.
        FirebaseRemoteConfig.getInstance().apply { setRemoteValues(emptyMap()) }.fetchAndActivate()
    }

    @Test
    fun anUnknownAddressNamesTheTextAndAnEmptyQueryShowsABlankPlaceholder() {
        val intent = PlacePickerActivity.PlacePickerContract().createIntent(RuntimeEnvironment.getApplication(), null)
        val picker = Robolectric.buildActivity(PlacePickerActivity::class.java, intent).setup().get()
        // Both tests wait for the first position before typing or picking.
        idleUntil { picker.viewModel.positionData.value != null }
        val predictions = picker.viewModel.predictionsData

        picker.binding.searchText.setText("Zzyzx Qwv")
        // An unknown text yields an empty list rather than null. The label then names the text
        // through the format string.
        idleUntil { predictions.value != null }
        assertEquals(emptyList<Any>(), predictions.value)
        assertEquals(picker.getString(R.string.placepicker_empty_results, "Zzyzx Qwv"), picker.emptyPlaceholderBinding.label.text.toString())

        picker.binding.searchText.setText("")
        // An empty query clears the label but leaves the placeholder visible without its icon.
        idleUntil { picker.emptyPlaceholderBinding.label.text.isEmpty() }
        assertTrue(picker.emptyPlaceholderBinding.root.isVisible)
        assertFalse(picker.emptyPlaceholderBinding.icon.isVisible)
        assertEquals("", picker.emptyPlaceholderBinding.label.text.toString())
    }

    @Test
    fun aPointPickedOnTheMapIsValidatedByItsCoordinatesOnlyWhenTheRemoteFlagAllowsIt() {
        val intent = PlacePickerActivity.PlacePickerContract().createIntent(RuntimeEnvironment.getApplication(), null)
        val picker = Robolectric.buildActivity(PlacePickerActivity::class.java, intent).setup().get()
        idleUntil { picker.viewModel.positionData.value != null }
        val validated = picker.viewModel.validatedPlaceData
        val pick = LocationPickerResult(Coordinates(-23.5503, -46.634), "Praça da Sé", null, "São Paulo", null)

        picker.selectLocation(pick)
        idleUntil { validated.value != null }
        // While the flag is off, a map pick fails with NoCoordinatesException.
        assertTrue((validated.value as AddressResult.Failure).exception is NoCoordinatesException)

        // The flag is a string value and is activated before the second pick.
        FirebaseRemoteConfig.getInstance().apply { setRemoteValues(mapOf("feature_validation_request" to "true")) }.fetchAndActivate()
        picker.selectLocation(pick)
        // The wait targets Success specifically, because validated still holds the Failure from
        // the first pick.
        idleUntil { validated.value is AddressResult.Success }
        val place = (validated.value as AddressResult.Success).addressPlace!!
        // The validated place comes back with a full formatted address and a postal code.
        assertEquals("Praça da Sé - Sé, São Paulo - SP, Brazil", place.address)
        assertEquals("01001-000", place.postalCode)
    }
}
