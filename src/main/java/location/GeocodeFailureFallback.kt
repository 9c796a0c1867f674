package location

import io.reactivex.functions.Function
import lanviria.location.data.Position
import logging.Logger2

/**
 * Map geocoding failures to successful response where we take the existing position without updating the additional fields (country, city).
 */
internal class GeocodeFailureFallback(
    private val position: Position
) : Function<Throwable, Position> {

    /**
     * Every failure is logged, then replaced by the unchanged position, so this never rethrows.
     */
    override fun apply(t: Throwable): Position {
        Logger2.log(t, "GetNetworkLocationUsecase")

        return position
    }
}
