package lanviria.bus;

import lanviria.models.core.User;

public class OnUserUpdated implements Event {

    public final User user;

    /**
     * Public constructor, so code outside lanviria.bus can build this event too.
     */
    public OnUserUpdated(User user) {
        this.user = user;
    }
}
