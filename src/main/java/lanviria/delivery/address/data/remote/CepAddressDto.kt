/*
 * Holds one address lookup result, deserialized by Jackson, with each JSON key mapped to the
 * same-named property. Every field is nullable, so callers must handle null for any of them.
 */
package lanviria.delivery.address.data.remote

import com.fasterxml.jackson.annotation.JsonProperty

data class CepAddressDto(
    @JsonProperty("bairro") val bairro: String?,
    @JsonProperty("cep") val cep: String?,
    @JsonProperty("complemento") val complemento: String?,
    @JsonProperty("ddd") val ddd: String?,
    @JsonProperty("gia") val gia: String?,
    @JsonProperty("ibge") val ibge: String?,
    @JsonProperty("localidade") val localidade: String?,
    @JsonProperty("logradouro") val logradouro: String?,
    @JsonProperty("siafi") val siafi: String?,
    @JsonProperty("uf") val uf: String?,
)
