/*
 * Exposes a key's parameters as a SwitchMaps value.
 */
package keys;

public interface KeyParametersProvider {

    SwitchMaps getParameters();

}
