package app.email

import io.reactivex.functions.Action

// Re-enables the input once the validation request has finished
internal class EnableInputAction(private val fragment: EmailInputDialog): Action {

    /**
     * Runs on the main thread, because doFinally comes after observeOn in submitEmail.
     */
    override fun run() = fragment.setInputEnabled(true)

}
