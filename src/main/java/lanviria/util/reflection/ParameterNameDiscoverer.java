/*
 * Declares an empty interface; implementing it requires no methods.
 */
package lanviria.util.reflection;

public interface ParameterNameDiscoverer {
}
