package lanviria.bus;

import lanviria.models.core.Message;

public class OnMessageSent implements Event {
    public final Message message;

    /**
     * The package-private constructor means only code in lanviria.bus can post this event.
     */
    OnMessageSent(Message message) {
        this.message = message;
    }
}
