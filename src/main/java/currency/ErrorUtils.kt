package currency

/**
 * Emptiness checks of texts and of validation causes.
 */
object ErrorUtils {

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()

    /** A validation result without a cause to show has a null or empty one. */
    @JvmStatic
    fun isEmptyCause(cause: CharSequence?): Boolean = cause.isNullOrEmpty()
}
