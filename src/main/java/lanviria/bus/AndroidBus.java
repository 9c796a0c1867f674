/*
 * Adapts the Bus interface to a greenrobot EventBus instance built privately in the constructor,
 * so only targets registered through this object receive its posts.
 */
package lanviria.bus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import lanviria.analytics.ErrorReporter;

class AndroidBus implements Bus {

    private final EventBus bus;
    private final ErrorReporter errorReporter;

    AndroidBus(ErrorReporter errorReporter) {
        this.errorReporter = errorReporter;
        this.bus = EventBus.builder().build();
    }

    @Override
    public void post(Event event) {
        bus.post(event);
    }

    @Override
    public void register(Object target) {
        try {
            bus.register(target);
        } catch (EventBusException ex) {
            errorReporter.log(ex.toString());
        }
    }

    @Override
    public void unregister(Object target) {
        bus.unregister(target);
    }

    @Override
    public boolean isRegistered(Object target) {
        return bus.isRegistered(target);
    }
}
