package util

import java.math.BigInteger

/**
 * Numbers written in base 63, as listing keys appear in the web links of listings: the digits
 * 0-9, then a-z, A-Z and '_'.
 */
object Base63 {
    private const val DIGITS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ_"
    private val BASE = BigInteger.valueOf(DIGITS.length.toLong())

    /**
     * Throws IllegalArgumentException for a character outside the digits.
     */
    @JvmStatic
    fun decode(text: String): BigInteger = text.fold(BigInteger.ZERO) { value, char ->
        val digit = DIGITS.indexOf(char)
        require(digit >= 0) { "not a base 63 digit: $char" }
        value.multiply(BASE).add(BigInteger.valueOf(digit.toLong()))
    }
}
