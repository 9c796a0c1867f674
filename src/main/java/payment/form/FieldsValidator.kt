package payment.form

class FieldsValidator(private val callBack: () -> Unit) {

    // Stores the given field states and calls back once all of them are valid.
    fun update(
        first: Boolean = firstValid,
        second: Boolean = secondValid,
        third: Boolean = thirdValid,
        fourth: Boolean = fourthValid,
        fifth: Boolean = fifthValid,
        sixth: Boolean = sixthValid
    ): Boolean {
        firstValid = first
        secondValid = second
        thirdValid = third
        fourthValid = fourth
        sixthValid = sixth
        fifthValid = fifth
        val allValid = first && second && third && fourth && fifth && sixth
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
