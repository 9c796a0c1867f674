/*
 * Wraps a list of discount code entries in one object.
 */
package lanviria.config.data.remote

import androidx.annotation.Keep

/**
 * Unlike its entries, the list field has no explicit JSON key.
 */
@Keep
data class DiscountCodesDto(
    val discountCodes: List<DiscountCodeDto>
)
