/*
 * Declares an empty marker type with no methods, for other types to implement.
 */
package lanviria.app;

public interface Service {

}
