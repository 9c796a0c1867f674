/*
 * Supplies the wizard's pages to a ViewPager2. The page count comes from the number of
 * BannerPosition entries. createFragment maps positions 0, 1 and 2 to the address picker, the
 * summary and the payment page. The country and payment gateway passed in decide which address and
 * payment fragments get built. Fragments are created lazily as pages are needed.
 */
package delivery.wizard

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import base.BaseActivity
import country.Country
import lanviria.delivery.address.view.BrazilDeliveryPositionPickerFragment
import lanviria.delivery.address.view.GenericDeliveryPositionPickerFragment
import lanviria.delivery.create.summary.view.CreateDeliverySummaryFragment
import lanviria.delivery.create.view.BannerPosition
import lanviria.delivery.payment.gateway.PaymentGateway
import lanviria.delivery.payment.view.MoipPaymentFragment
import lanviria.delivery.payment.view.StripePaymentFragment

internal class WizardPagerAdapter(
    fragmentActivity: BaseActivity,
    private val countryCode: Country,
    private val paymentGateway: PaymentGateway
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = BannerPosition.values().size

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> addressPickerFragment()
        1 -> CreateDeliverySummaryFragment()
        2 -> paymentFragment()
        else -> throw IllegalStateException("Unknown position $position")
    }

    /**
     * Brazil gets its own picker; every other country uses the generic one.
     */
    private fun addressPickerFragment(): Fragment = when (countryCode) {
        Country.BR -> BrazilDeliveryPositionPickerFragment.newInstance()
        else -> GenericDeliveryPositionPickerFragment.newInstance()
    }

    /**
     * Moip's fragment is used only when the selected gateway equals moipGateway; any other
     * selection gets the Stripe fragment.
     */
    private fun paymentFragment(): Fragment = when (paymentGateway.selectedGateway) {
        paymentGateway.moipGateway -> MoipPaymentFragment()
        else -> StripePaymentFragment()
    }
}
