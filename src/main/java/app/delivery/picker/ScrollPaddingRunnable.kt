/*
 * Sets the scroll view's bottom padding to the submit container's height, leaving the other three
 * paddings unchanged.
 */
package app.delivery.picker

import lanviria.delivery.address.view.BrazilDeliveryPositionPickerFragment

class ScrollPaddingRunnable(private val fragment: BrazilDeliveryPositionPickerFragment) : Runnable {
    override fun run() = with(fragment) {
        binding.scrollView.setPadding(binding.scrollView.paddingLeft, binding.scrollView.paddingTop, binding.scrollView.paddingRight, binding.containerSubmit.height)
    }
}
