/*
 * Price range filter whose label is built from two optional bounds.
 */
package app.search.filter

import com.mypopsy.android.R

data class PriceFilter(
    val min: Int? = null,
    val max: Int? = null
) : Filter(icon = R.drawable.ic_money) {
    override fun getLabel(): String {
        val minText = if (min != null) "> $min " else ""
        val maxText = if (max != null) "< $max" else ""
        // With min 10 and max 50 the label is "> 10  < 50" (two spaces), and with neither bound it
        // is a single space.
        return "$minText $maxText"
    }
}
