/*
 * Parses non-blank text with the default-locale NumberFormat and truncates it to Int; blank text
 * gives null.
 */
package lanviria.utils

import java.text.NumberFormat

fun String.toIntNumbers() : Int? {
    return this.takeIf{it.isNotBlank()}?.let{
        val formatter = NumberFormat.getInstance()
        val number = formatter.parse(it)
        number?.toInt()
    }

}
