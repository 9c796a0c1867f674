/*
 * Holds the categories and maximum price for which a country allows delivery;
 * DeliveryRepository.isPurchasable checks listings against both.
 */
package delivery.data

import country.Country
import lanviria.backend.model.Price

data class DeliveryRestrictions(
    val country: Country,
    val allowedCategories: List<String>,
    val maxPriceAllowed: Price,
) {
    override fun toString(): String {
        return "DeliveryRestrictions(" +
                "country=$country, " +
                "allowedCategories=$allowedCategories, " +
                "maxPriceAllowed=$maxPriceAllowed" +
                ")"
    }
}
