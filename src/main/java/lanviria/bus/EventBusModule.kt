/*
 * Supplies the app's event bus by wrapping the given crash reporter in an EventBusWrapper.
 */
package lanviria.bus

import analytics.CrashReporter
import app.events.EventBusApi
import app.events.EventBusWrapper

object EventBusModule {

    fun provideBus(errorReporter: CrashReporter): EventBusApi {
        return EventBusWrapper(errorReporter)
    }
}
