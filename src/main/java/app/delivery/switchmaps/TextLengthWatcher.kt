/*
 * After each text change, tells the callback whether the text length lies within the inclusive
 * minimum and maximum.
 */
package app.delivery.switchmaps

import android.text.Editable
import lanviria.text.SimpleTextWatcher

internal class TextLengthWatcher(val minLength: Int, val maxLength: Int, val onLengthResult: (Boolean) -> Unit) : SimpleTextWatcher() {
    constructor(constraints: Pair<Int, Int>, onLengthResult: (Boolean) -> Unit) : this(constraints.first, constraints.second, onLengthResult)

    override fun afterTextChanged(editable: Editable) {
        onLengthResult(isLengthInRange(editable.length, minLength to maxLength))
    }

    companion object {
        /**
         * Both bounds are inclusive: with (3, 10), lengths 3 and 10 give true and lengths 2 and 11
         * give false, and a minimum above the maximum never matches.
         */
        fun isLengthInRange(length: Int, constraints: Pair<Int, Int>): Boolean {
            val (minLen, maxLen) = constraints
            return minLen <= length && maxLen >= length
        }
    }
}
