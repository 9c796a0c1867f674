/*
 * Tells Java callers whether a text is null or empty.
 */
package currency

object Strings {

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()
}
