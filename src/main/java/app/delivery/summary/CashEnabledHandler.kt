package app.delivery.summary

import lanviria.delivery.create.summary.view.CreateDeliverySummaryFragment

/**
 * Marks the cash on delivery button while cash is the chosen and enabled way to pay.
 */
class CashEnabledHandler(
    private val fragment: CreateDeliverySummaryFragment
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        fragment.binding.btnAlternativePaymentMethod.isSelected = enabled
    }
}
