package app.view.util

import java.util.regex.Pattern

/**
 * The shapes of a Brazilian CPF number: formatted as 000.000.000-00, and bare digits.
 */
object CpfPatterns {
    val formatted: Pattern = Pattern.compile("""\d{3}\.\d{3}\.\d{3}-\d{2}""")
    val digitsOnly: Pattern = Pattern.compile("""\d+""")
}
