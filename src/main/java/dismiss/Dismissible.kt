package dismiss

/**
 * A screen part that closes itself when the back press reaches it.
 */
interface Dismissible {
    fun dismiss()
}
