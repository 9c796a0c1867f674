/*
 * Holds a delivery cost breakdown as Float amounts in a single currency. The discount may be null.
 */
package delivery

import com.neovisionaries.i18n.CurrencyCode

data class DeliveryEstimation(
    val listingPrice: Float, 
    val deliveryEstimation: Float, 
    val adminFee: Float, 
    val estimatedTotalCharge: Float, 
    val discount: Float?, 
    val currency: CurrencyCode
)
