/*
 * One favourite entry; data-class equality compares all four fields.
 */
package favorites

import lanviria.backend.model.Image
import lanviria.backend.model.Price

data class Favorite(
    val key: String,
    val title: String,
    val image: Image,
    val price: Price
)
