/*
 * Declares a Retrofit suspend call that fetches one CepAddressDto by path-substituted cep.
 */
package lanviria.delivery.address.data.remote

import retrofit2.http.GET
import retrofit2.http.Path

interface CepApiService {

    @GET("/ws/{cep}/json")
    suspend fun getAddress(@Path("cep") cep: String): CepAddressDto
}
