/*
 * Two singleton outcomes of a focus attempt; toString maps each case to its qualified name.
 */
package app.focus

sealed class FocusResult {

    override fun toString() = when(this) {
        is FocusResult.Focused -> "FocusResult.Focused"
        is FocusResult.UnableToFocus -> "FocusResult.UnableToFocus"
    }

    object Focused : FocusResult()
    object UnableToFocus : FocusResult()
}
