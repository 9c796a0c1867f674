/*
 * Abstract checked exception that subclasses build from a detail message.
 */
package lanviria.location;

public abstract class LocationProviderException extends Exception {

    public LocationProviderException(String detailMessage) {
        super(detailMessage);
    }
}
