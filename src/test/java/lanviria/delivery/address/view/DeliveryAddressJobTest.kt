/*
 * Tests the Brazilian address step of CreateDeliveryWizardActivity under the pt-rBR locale, with
 * the buyer account signed in through openWizardAsBruno. The first test types CEPs into the form
 * and checks the field errors, the address filled in from the lookup, and the request that lands
 * in the view model's pendingRequest, including how the phone is normalised. The second test uses
 * confirmBrazilAddress to check a phone whose area code equals the country code. The third builds
 * a BrazilDeliveryPositionPickerViewModel by hand, with a CepApiService that holds back its answer
 * for one CEP, and borrows the remaining dependencies from the picker fragment the activity shows.
 */
package lanviria.delivery.address.view

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import app.delivery.address.GetCepAddressUsecase
import app.delivery.picker.BrazilDeliveryPositionPickerViewModel
import app.selection.state.CepLookupResult
import com.google.android.material.textfield.TextInputLayout
import com.mypopsy.android.R
import com.neovisionaries.i18n.CurrencyCode
import keys.UserKey
import kotlinx.coroutines.CompletableDeferred
import lanviria.analytics.AnalyticsSource
import lanviria.app.LanviriaApp
import lanviria.auth.data.remote.BasicCredential
import lanviria.backend.model.Image
import lanviria.backend.model.Price
import lanviria.database.room.models.SimpleListing
import lanviria.delivery.address.data.remote.CepAddressDto
import lanviria.delivery.address.data.remote.CepApiService
import lanviria.delivery.create.view.CreateDeliveryWizardActivity
import lanviria.profile.view.PhoneInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.confirmBrazilAddress
import testsupport.idleUntil
import testsupport.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "pt-rBR")
class DeliveryAddressJobTest {

    /** In Brazil an unknown CEP fills nothing and the form is refused; a known CEP fills the address, which goes to the wizard with the phone typed without the country code. */
    @Test
    fun theBuyerFindsHisAddressByCepAndGivesHisPhone() {
        val activity = openWizardAsBruno()
        // The form's fields only exist once idling has run the setup that adds them.
        idleUntil { activity.findViewById<EditText>(R.id.edit_cep) != null }
        val cep = activity.requireViewById<EditText>(R.id.edit_cep)
        val street = activity.requireViewById<EditText>(R.id.txt_street)
        val confirm = activity.requireViewById<Button>(R.id.btn_confirm)

        cep.setText("99999999")
        // The test waits for the CEP layout to be enabled again before it goes on, and treats that
        // as the end of the lookup.
        idleUntil { activity.requireViewById<TextInputLayout>(R.id.edit_cep_layout).isEnabled }
        activity.requireViewById<EditText>(R.id.txt_number).setText("1000")
        activity.requireViewById<EditText>(R.id.txt_info).setText("Apto 5")
        // The street is still empty and no phone has been given, so confirming must put errors on
        // both fields.
        confirm.performClick()
        assertNotNull(activity.requireViewById<TextInputLayout>(R.id.txt_street_layout).error)
        assertEquals("Phone is required", activity.requireViewById<PhoneInputLayout>(R.id.txt_phone_layout).error?.toString())

        cep.setText("")
        cep.setText("01310100")
        idleUntil { street.text.toString() == "Avenida Paulista" }
        assertEquals("São Paulo", activity.requireViewById<EditText>(R.id.txt_city).text.toString())
        // The phone is typed in local format, with its area code and the mask characters.
        activity.requireViewById<PhoneInputLayout>(R.id.txt_phone_layout).editText.setText("(11) 95555-1234")
        confirm.performClick()
        assertNull(activity.requireViewById<TextInputLayout>(R.id.txt_street_layout).error)
        // The request is built asynchronously after confirm is clicked.
        idleUntil { activity.viewModel.pendingRequest.value != null }

        val chosen = activity.viewModel.pendingRequest.value!!
        // The CEP comes back with a hyphen after its fifth digit, and the phone as bare digits:
        // (11) 95555-1234 becomes 11955551234, with no country code in front.
        assertEquals(listOf("01310-100", "São Paulo", "Apto 5", "11955551234"),
            listOf(chosen.addressDetails.position.postalCode, chosen.addressDetails.position.city, chosen.addressDetails.details, chosen.phone))
    }

    /** A phone whose area code, 55, is also Brazil's calling code goes to the wizard with all its digits. */
    @Test
    fun aPhoneFromAreaCode55KeepsItsAreaCode() {
        val activity = openWizardAsBruno()

        confirmBrazilAddress(activity, "01310100", "1000", "Apto 5", "(55) 99123-4567")
        idleUntil { activity.viewModel.pendingRequest.value != null }
        // All eleven digits, area code 55 included, must be kept; dropping a leading 55 would
        // leave 991234567.
        assertEquals("55991234567", activity.viewModel.pendingRequest.value!!.phone)
    }

    /** An answer for an earlier CEP that arrives after the newer CEP's answer leaves the newer address. */
    @Test
    fun aLateAnswerForAnEarlierCepLeavesTheNewerAddress() {
        val activity = openWizardAsBruno()
        val picker = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<BrazilDeliveryPositionPickerFragment>().firstOrNull() }!!.viewModel
        val late = CompletableDeferred<CepAddressDto>()
        val api = object : CepApiService {
            // The answer for 99999-999 waits on the deferred, while any other CEP is answered at
            // once with an address on Avenida Paulista.
            override suspend fun getAddress(cep: String) = if (cep == "99999-999") late.await()
                else CepAddressDto("Bela Vista", cep, "", "11", "", "3550308", "São Paulo", "Avenida Paulista", "", "SP")
        }
        val viewModel = BrazilDeliveryPositionPickerViewModel(GetCepAddressUsecase(api), picker.geocoderManager,
            picker.savedDeliveryInfoRepository, picker.positionRepository, picker.analytics)

        // The first lookup is still pending when the second one finishes. Completing it afterwards
        // with all-null fields must not replace the address already found.
        viewModel.requestAddressWithCep("99999-999")
        viewModel.requestAddressWithCep("01310-100")
        late.complete(CepAddressDto(null, null, null, null, null, null, null, null, null, null))
        // Idling the main looper delivers the results of both lookups before cepState is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Avenida Paulista", (viewModel.cepState.value as CepLookupResult.CepFound).cepAddress.addressName)
    }

    /** Bruno, signed in, starts buying Ana's Phone 12. */
    private fun openWizardAsBruno(): CreateDeliveryWizardActivity {
        val signIn = LanviriaApp.component.sessionManager.signInWithBasic(BasicCredential("bruno@example.com", "secret2")).test()
        idleUntil { signIn.valueCount() == 1 }
        // The key l1 links this listing to the listing on the test backend; the title and price
        // are supplied here.
        val listing = SimpleListing("Phone 12 128GB", Image(""), Price(2500f, CurrencyCode.BRL), UserKey("l1"))
        val intent = CreateDeliveryWizardActivity.createIntent(RuntimeEnvironment.getApplication(), listing, AnalyticsSource.LISTING_DETAIL)
        return Robolectric.buildActivity(CreateDeliveryWizardActivity::class.java, intent).setup().get()
    }
}
