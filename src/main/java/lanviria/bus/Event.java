package lanviria.bus;

/**
 * Interface use as a tag all objects which can be published on the bus
 */
public interface Event {
}
