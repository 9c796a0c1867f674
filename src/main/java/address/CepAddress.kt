package address

/**
 * The address a CEP lookup finds; any part may be missing.
 */
data class CepAddress(
    val zip: String?,
    val addressName: String?,
    val complement: String?,
    val neighborhood: String?,
    val city: String?,
    val state: String?
)
