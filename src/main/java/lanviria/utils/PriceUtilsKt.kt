package lanviria.utils

import java.text.DecimalFormat
import kotlin.text.split

/**
 * Formats a number without any fraction digits
 *
 * For example:
 * If the locale-specific format pattern is `#,##0.00` the following are formatted as
 * 		2.00 -> "2"
 * 		2.49 -> "2"
 * 		12.40 -> "12"
 * 		12.41 -> "12"
 */
fun DecimalFormat.formatWithoutZeros(number: Double): CharSequence {
    val maxFractions = maximumFractionDigits
    // Restored after formatting so the formatter keeps its fraction setting. Rounding follows
    // roundingMode; with the default HALF_EVEN, 2.5 gives "2" and 3.5 gives "4".
    maximumFractionDigits = 0
    val ret = format(number)
    maximumFractionDigits = maxFractions
    return ret
}

/**
 * Splits a trimmed string at '.' into its first and second parts
 *
 * @return A Pair of string, the second one being null when there is no '.'
 */
fun String.toRationalNumber(): Pair<String, String?> {
    // Parts after the second are dropped, so "1.2.3" gives ("1", "2"); a blank string gives ("",
    // null).
    val parts = this.trim().split('.')
    return Pair(parts.first(), parts.getOrNull(1))
}
