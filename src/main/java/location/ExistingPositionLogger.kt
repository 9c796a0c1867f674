/*
 * Side-effect consumer that records a successful device location with source NETWORK_EXISTING in
 * the usecase's analytics; the position value is ignored.
 */
package location

import io.reactivex.functions.Consumer
import lanviria.analytics.LocationSource
import lanviria.location.data.remote.PositionDto
import lanviria.location.usecase.GetNetworkLocationUsecase

internal class ExistingPositionLogger(
    private val usecase: GetNetworkLocationUsecase
) : Consumer<PositionDto> {

    override fun accept(t: PositionDto) {
        usecase.analytics.trackDeviceLocationSuccess(LocationSource.NETWORK_EXISTING)
    }
}
