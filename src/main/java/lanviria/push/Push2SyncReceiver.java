/*
 * Turns sync push notifications arriving on the event bus into sync requests, mapping each push
 * type to its own requestSync argument.
 */
package lanviria.push;

import lanviria.app.Service;
import lanviria.bus.RxBus;
import lanviria.push.model.Push2Sync;
import lanviria.sync.SyncScheduler;

public class Push2SyncReceiver implements Service {

    Push2SyncReceiver(RxBus bus, SyncScheduler syncScheduler) {
        // The subscription is made in the constructor, so every instance created adds another
        // listener to the bus.
        bus.get(Push2Sync.class).subscribe(push -> {
            switch (push.type) {
                case MESSAGE:
                    syncScheduler.requestSync(4);
                    break;
                case CLASSIFIED:
                    syncScheduler.requestSync(16);
                    break;
                case FAVORITE:
                    syncScheduler.requestSync(8);
                    break;
                case FEED:
                    syncScheduler.requestSync(32);
                    break;
                // UNKNOWN lands here and requests no sync.
                default:
                    break;
            }
        });
    }
}
