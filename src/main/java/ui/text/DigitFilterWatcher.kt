/*
 * Keeps an edited field to digits. Typed text is stripped of non-digits, passed through the
 * subclass filter and written back only when it differs. onTextChanged records whether the text
 * shrank, and no rewrite happens during deletions.
 */
package ui.text

import android.text.Editable
import lanviria.text.SimpleTextWatcher

abstract class DigitFilterWatcher : SimpleTextWatcher() {
    private var isDeleting = false
    private var previousText: String? = null

    override fun afterTextChanged(editable: Editable) {
        val fullText = editable.toString()
        val newText = if (!isDeleting) {
            filter(
                    fullText.filter {
                        '0' <= it && it <= '9'
                    }
            )
        } else {
            fullText.substring(0, editable.length - 1)
        }
        // Only rewrite the text when it actually changed and the user is not deleting
        if (newText != fullText && !isDeleting) {
            editable.replace(
                    0,
                    editable.length,
                    newText
            )
        }
    }

    override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
        super.onTextChanged(sequence, start, before, count)
        // Deletion means the text is shorter than before and still longer than one character.
        // Going from 3 to 2 characters counts as deleting, but going from 2 to 1 or from 1 to 0
        // does not.
        isDeleting = sequence.length > 1 && sequence.length < previousText?.length ?: 0
        previousText = sequence.toString()
    }

    abstract fun filter(text: CharSequence): String
}
