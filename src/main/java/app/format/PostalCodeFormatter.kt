/*
 * Formats digits as a postal code: the first five digits, a hyphen, then up to three more digits,
 * cut short at the end of the input.
 */
package app.format

import ui.text.DigitFilterWatcher

class PostalCodeFormatter : DigitFilterWatcher() {

    companion object {

        @JvmField
        val GROUP_SIZES = arrayOf(5, 3)

    }

    override fun filter(value: CharSequence): String {
        val builder = StringBuilder()
        val count = value.length
        var i = 0
        // "123456" gives "12345-6", "1234" gives "1234", and "12345" gives "12345-" because the
        // hyphen follows any full first group; digits past the eighth are dropped.
        loop@ for (groupSize in GROUP_SIZES) {
            if (i >= value.length)
                break@loop
            if (i + groupSize <= count) {
                builder.append(value.subSequence(i, i + groupSize))
                if (groupSize == 5)
                    builder.append('-')
            } else
                builder.append(value.subSequence(i, count))
            i += groupSize
        }
        return builder.toString()
    }

}
