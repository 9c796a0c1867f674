/*
 * Turns the server response into the Result enum by name; a string with no matching constant
 * throws, and that error reaches ErrorConsumer.
 */
package app.email

import io.reactivex.functions.Function
import lanviria.auth.data.remote.EmailValidationResponse

internal object ResultMapper : Function<EmailValidationResponse, EmailValidationResponse.Result> {

    override fun apply(response: EmailValidationResponse): EmailValidationResponse.Result {
        val (result) = response
        return EmailValidationResponse.Result.valueOf(result)
    }

}
