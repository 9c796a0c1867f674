package app.delivery.address

import address.CepAddress
import lanviria.delivery.address.data.remote.CepApiService

class GetCepAddressUsecase(
    private val cepApiService: CepApiService
) {

    /**
     * Errors from getAddress are not caught here and reach the caller. The Portuguese DTO fields
     * map one-to-one onto CepAddress.
     */
    suspend operator fun invoke(cep: String): CepAddress {
        val cepAddressDto = cepApiService.getAddress(cep)
        return CepAddress(
            zip = cepAddressDto.cep,
            addressName = cepAddressDto.logradouro,
            complement = cepAddressDto.complemento,
            neighborhood = cepAddressDto.bairro,
            city = cepAddressDto.localidade,
            state = cepAddressDto.uf
        )
    }
}
