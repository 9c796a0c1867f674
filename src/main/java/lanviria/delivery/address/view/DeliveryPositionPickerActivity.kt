/*
 * Hosts the delivery address picker, choosing a Brazil-specific fragment for Country.BR and a
 * generic one for every other country read from the launching intent. It acts as the
 * AddressPickerListener for the hosted fragment and closes once an address update arrives.
 */
package lanviria.delivery.address.view

import android.os.Bundle
import base.BaseActivity
import country.Country
import databinding.ActivityAddressPhonePickerBinding
import delivery.data.AddressPhone
import app.delivery.picker.AddressPickerListener
import lanviria.di.DeliveryComponent
import lanviria.app.LanviriaApp

class DeliveryPositionPickerActivity : BaseActivity(), AddressPickerListener {

    /**
     * Lazy, so the extra is read on first use; a missing or non-Country value throws
     * IllegalArgumentException whose message is the key.
     */
    private val countryCode: Country by lazy {
        requireNotNull(intent?.extras?.get("EXTRA_COUNTRY_CODE") as? Country) { "EXTRA_COUNTRY_CODE" }
    }

    lateinit var component: DeliveryComponent

    private lateinit var binding: ActivityAddressPhonePickerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component = LanviriaApp.component().deliveryComponent().build().also { it.inject(this) }
        binding = ActivityAddressPhonePickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // On recreation the fragment manager restores the hosted fragment itself, so adding only
        // on first creation keeps a single copy.
        if (savedInstanceState == null) {
            val fragment = when (countryCode) {
                Country.BR -> BrazilDeliveryPositionPickerFragment.newInstance()
                else -> GenericDeliveryPositionPickerFragment.newInstance()
            }
            supportFragmentManager
                .beginTransaction()
                .add(binding.container.id, fragment)
                .commit()
        }
    }

    /**
     * Finishes even when result is null.
     */
    override fun onAddressUpdated(result: AddressPhone?) {
        finish()
    }

    override fun onAddressSaved(result: AddressPhone) {
    }
}
