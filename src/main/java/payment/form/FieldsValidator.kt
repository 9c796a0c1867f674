/*
 * Remembers whether each of six form fields is valid and runs the callback whenever all of them
 * are.
 */
package payment.form

class FieldsValidator(private val callBack: () -> Unit) {

    // Stores the given field states and calls back once all of them are valid.
    fun update(
        beneficiary: Boolean = firstValid,
        cpf: Boolean = secondValid,
        selection: Boolean = thirdValid,
        agency: Boolean = fourthValid,
        account: Boolean = fifthValid,
        accountType: Boolean = sixthValid
    ): Boolean {
        firstValid = beneficiary
        secondValid = cpf
        thirdValid = selection
        fourthValid = agency
        sixthValid = accountType
        fifthValid = account
        val allValid = beneficiary && cpf && selection && agency && account && accountType
        if (allValid) { callBack.invoke() }
        return allValid
    }

    var firstValid: Boolean = false
    var secondValid: Boolean = false
    var thirdValid: Boolean = false
    var fourthValid: Boolean = false
    var fifthValid: Boolean = false
    var sixthValid: Boolean = false

}
