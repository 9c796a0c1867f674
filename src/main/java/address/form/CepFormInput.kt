/*
 * Holds an address form's fields; formatAddress joins the location parts, but not details or
 * phone, into one line, with country defaulting to Brasil.
 */
package address.form

data class CepFormInput(
    val cep: String?,
    val state: String?,
    val city: String?,
    val neighborhood: String?,
    val street: String?,
    val number: String?,
    val country: String = "Brasil",
    val details: String?,
    val phone: String,
) {

    fun formatAddress(): String{
        return "$street, $number - $neighborhood, $city - $state, $cep, $country"
    }
}
