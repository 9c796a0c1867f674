package lanviria.bus;

/**
 * The app's event bus: subscribers registered on it receive each {@link Event} posted to it.
 */
public interface Bus {
    void post(Event event);

    void register(Object target);

    void unregister(Object target);

    boolean isRegistered(Object target);
}
