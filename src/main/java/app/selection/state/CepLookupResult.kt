/*
 * Results of a CEP lookup: loading, failure, or found with the matching CepAddress.
 */
package app.selection.state

import address.CepAddress

sealed class CepLookupResult {

    object CepLoading : CepLookupResult()

    object CepFailure : CepLookupResult()

    data class CepFound(val cepAddress: CepAddress) : CepLookupResult() {
        override fun toString() = "Success(cepAddress=$cepAddress)"
    }
}
