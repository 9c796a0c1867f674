package app.delivery.address

import app.address.Address
import lanviria.delivery.address.data.remote.CepApiService

class GetCepAddressUsecase(
    private val cepApiService: CepApiService
) {

    /**
     * Errors from getAddress are not caught here and reach the caller. The Portuguese DTO fields
     * map one-to-one onto Address.
     */
    suspend operator fun invoke(cep: String): Address {
        val cepAddressDto = cepApiService.getAddress(cep)
        return Address(
            zip = cepAddressDto.cep,
            street = cepAddressDto.logradouro,
            complement = cepAddressDto.complemento,
            neighborhood = cepAddressDto.bairro,
            city = cepAddressDto.localidade,
            state = cepAddressDto.uf
        )
    }
}
