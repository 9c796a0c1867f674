/*
 * Renders a delivery cost estimate into the summary fragment's payment panel. It is a function
 * object: when called with a DeliveryEstimation, it fills in the listing title, total, item price,
 * discount, delivery fee and service fee. It then hides the progress indicator. An item price or
 * delivery fee of zero or less gets the free label from setFreeLabel. A null discount hides both
 * discount views, and a service fee of zero or less hides both service fee views.
 */
package app.delivery.summary

import android.view.View
import currency.formatCurrency
import delivery.DeliveryEstimation
import lanviria.extensions.setFreeLabel
import lanviria.delivery.create.summary.view.CreateDeliverySummaryFragment
import lanviria.delivery.create.view.CreateDeliveryWizardActivity

class BindEstimationReference(private val fragment: CreateDeliverySummaryFragment) :
        (DeliveryEstimation) -> Unit {
    override fun invoke(estimation: DeliveryEstimation) {
        fragment.setPaymentButtonsEnabled(fragment.isAtBottom())
        // Falls back to an empty title when the fragment's activity is not a
        // CreateDeliveryWizardActivity or that activity's listing is null.
        val listingTitle = (fragment.activity as? CreateDeliveryWizardActivity)?.listing?.title ?: ""
        fragment.binding.viewPayment.apply {
            val requiredCurrency = estimation.currency.toString()
            txtListingTitle.text = listingTitle
            txtTotal.text = estimation.estimatedTotalCharge.formatCurrency(requiredCurrency)
            if (estimation.listingPrice > 0f) {
                txtItemPrice.text = estimation.listingPrice.formatCurrency(requiredCurrency)
            } else {
                setFreeLabel(txtItemPrice)
            }
            txtLabelDiscount.visibility = when (estimation.discount) {
                null -> View.GONE
                else -> View.VISIBLE
            }
            txtDiscount.visibility = when (estimation.discount) {
                null -> View.GONE
                else -> View.VISIBLE
            }
            estimation.discount?.also {
                // The discount is negated before formatting, so a discount of 5 is shown as minus
                // 5 in the estimate's currency.
                txtDiscount.text = (-it).formatCurrency(requiredCurrency)
            }
            if (estimation.deliveryEstimation > 0f) {
                txtDeliveryFee.text = estimation.deliveryEstimation.formatCurrency(requiredCurrency)
            } else {
                setFreeLabel(txtDeliveryFee)
            }
            if (estimation.adminFee > 0f) {
                txtServiceFee.text = estimation.adminFee.formatCurrency(requiredCurrency)
                txtLabelServiceFee.visibility = View.VISIBLE
                txtServiceFee.visibility = View.VISIBLE
            } else {
                txtLabelServiceFee.visibility = View.GONE
                txtServiceFee.visibility = View.GONE
            }
            progressEstimation.visibility = View.GONE
        }
    }
}
