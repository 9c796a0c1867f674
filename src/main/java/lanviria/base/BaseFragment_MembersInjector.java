package lanviria.base;

import lanviria.logging.Logger;

public final class BaseFragment_MembersInjector {
    public static void injectLogger(BaseFragment instance, Logger logger) {
        // Assigns the field directly, so logger must be accessible from lanviria.base.
        instance.logger = logger;
    }
}
