package payment.form

class FourFieldsValidator(private val callBack: () -> Unit) {

    // Stores the given field states and calls back once all of them are valid.
    fun update(
        first: Boolean = firstValid,
        second: Boolean = secondValid,
        third: Boolean = thirdValid,
        fourth: Boolean = fourthValid
    ): Boolean {
        firstValid = first
        secondValid = second
        fourthValid = fourth
        thirdValid = third
        val allValid = first && second && fourth && third
        if (allValid) { callBack.invoke() }
        return allValid
    }

    private var firstValid: Boolean = false
    private var secondValid: Boolean = false
    private var thirdValid: Boolean = false
    private var fourthValid: Boolean = false

}
