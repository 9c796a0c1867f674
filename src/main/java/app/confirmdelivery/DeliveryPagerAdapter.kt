/*
 * Supplies the confirm-delivery wizard pages to a ViewPager2: position picker, bank details, then
 * summary. The first two pages have country-specific screens. The page count is the size of
 * BannerPosition, so createFragment must cover every position that count allows.
 */
package app.confirmdelivery

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import country.Country
import logging.Logger
import lanviria.delivery.address.view.BrazilDeliveryPositionPickerFragment
import lanviria.delivery.address.view.GenericDeliveryPositionPickerFragment
import lanviria.delivery.confirm.banking.view.BrBankDetailsFragment
import lanviria.delivery.confirm.banking.view.SaBankDetailsFragment
import lanviria.delivery.confirm.summary.view.ConfirmDeliverySummaryFragment
import lanviria.delivery.create.view.BannerPosition
import lanviria.util.RareButExpectedException

class DeliveryPagerAdapter(
        activity: FragmentActivity,
        private val countryCode: Country
) : FragmentStateAdapter(activity) {

    /**
     * If BannerPosition ever has more than three values, positions 3 and above throw in
     * createFragment.
     */
    override fun getItemCount() = BannerPosition.values().size

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> when (countryCode) {
            Country.BR -> BrazilDeliveryPositionPickerFragment()
            else -> GenericDeliveryPositionPickerFragment()
        }
        1 -> when (countryCode) {
            Country.BR -> BrBankDetailsFragment()
            Country.SA -> SaBankDetailsFragment()
            else -> {
                // Countries other than BR and SA are logged as an expected rarity and fall back to
                // the Brazilian bank form instead of failing.
                Logger.e(RareButExpectedException("Cannot create a bank details screen for $countryCode "))
                BrBankDetailsFragment()
            }
        }
        2 -> ConfirmDeliverySummaryFragment()
        else -> throw IllegalStateException("Unknown position $position")
    }
}
