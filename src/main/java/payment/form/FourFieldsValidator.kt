/*
 * Tracks the validity of four form fields and runs the callback on every update where all four are
 * true.
 */
package payment.form

class FourFieldsValidator(private val callBack: () -> Unit) {

    // Stores the given field states and calls back once all of them are valid.
    fun update(
        beneficiary: Boolean = firstValid,
        iban: Boolean = secondValid,
        bankSelected: Boolean = thirdValid,
        citySelected: Boolean = fourthValid
    ): Boolean {
        firstValid = beneficiary
        secondValid = iban
        fourthValid = citySelected
        thirdValid = bankSelected
        val allValid = beneficiary && iban && citySelected && bankSelected
        if (allValid) { callBack.invoke() }
        return allValid
    }

    private var firstValid: Boolean = false
    private var secondValid: Boolean = false
    private var thirdValid: Boolean = false
    private var fourthValid: Boolean = false

}
