package strings

/** Input that the user left empty. */
fun CharSequence?.isEmptyInput(): Boolean = isNullOrEmpty()
