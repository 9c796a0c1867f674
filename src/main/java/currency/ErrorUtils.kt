package currency

/**
 * Emptiness checks on texts and error causes; null counts as empty.
 */
object ErrorUtils {

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isEmptyCause(cause: CharSequence?): Boolean = cause.isNullOrEmpty()

    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()
}
