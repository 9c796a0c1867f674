/*
 * Reformats a card field as the letters SA followed by the typed digits in space-separated groups,
 * and tints the SA prefix. onTextChanged records whether the last edit shrank the text, and
 * afterTextChanged rewrites the field only when it did not.
 */
package payment.form

import android.text.Editable
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import lanviria.text.SimpleTextWatcher

class CardNumberWatcher(@ColorInt private val highlightColor: Int): SimpleTextWatcher() {

    override fun afterTextChanged(editable: Editable) {
        // Keeping only digits also strips the earlier SA and spaces, so the prefix never stacks.
        val currText = editable.toString().mapNotNull {
            it.takeIf { it in '0'..'9' }
        }.joinToString(separator = "")

        var newValue = currText
        if (deleting.not()) {
            newValue = buildString {
                append('S')
                append('A')
                var c = 0
                // A space follows digits 2, 6, 10, 14 and 18, so the digits 123456 become SA12
                // 3456 followed by a space.
                var numSplits = 0
                currText.forEach {
                    append(it)
                    // the two prefix letters count towards the first group of four
                    if ((++c + 2) % 4 == 0 && numSplits < 5) {
                        append(' ')
                        ++numSplits
                    }
                }
            }
        } else {
            newValue = editable.toString().substring(0, editable.length - 1)
        }

        // Replacing the text runs this watcher again, and the rebuilt string then matches, which
        // ends the loop.
        if (newValue != editable.toString() && deleting.not()) {
            editable.replace(0, editable.length, newValue)
            editable.setSpan(ForegroundColorSpan(highlightColor), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private var deleting: Boolean = false

    override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
        super.onTextChanged(sequence, start, before, count)
        // previousText starts as null, so the first edit never counts as deleting.
        deleting = sequence.length > 1 && sequence.length < (previousText?.length ?: 0)
        previousText = sequence.toString()
    }

    private var previousText: String? = null

}
