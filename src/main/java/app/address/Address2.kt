/*
 * Immutable holder for an address whose six text parts may each be null.
 */
package app.address

data class Address2(
    val street: String?,
    val addressName: String?,
    val complement: String?,
    val neighborhood: String?,
    val city: String?,
    val state: String?
) {
    /**
     * Street is printed without a label, and a null part appears as the text null.
     */
    override fun toString(): String =
        "$street, addressName=$addressName, complement=$complement, neighborhood=$neighborhood, city=$city, state=$state)"
}
