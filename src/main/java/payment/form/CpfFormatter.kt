/*
 * Groups digits in threes, putting a dot after the first two groups and a dash after the third, so
 * 12345678901 becomes 123.456.789-01.
 */
package payment.form

import ui.text.DigitFilterWatcher

class CpfFormatter: DigitFilterWatcher() {

    override fun filter(sequence: CharSequence): String {
        val rawCpf = sequence.toString()
        return buildString {
            var i = 0
            while (i < rawCpf.length) {
                // A separator is added only when more characters follow, so 123 stays unchanged.
                if (i + 3 < rawCpf.length) {
                    this.append(rawCpf.subSequence(i, i + 3))
                    this.append( if (i == 6) '-' else '.')
                } else {
                    this.append(rawCpf.subSequence(i, rawCpf.length))
                }
                i += 3
            }
        }
    }

}
