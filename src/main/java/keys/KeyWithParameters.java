/*
 * Gives access to the EcParameterSpec that a key is defined over.
 */
package keys;

import spec.EcParameterSpec;

public interface KeyWithParameters {

    EcParameterSpec getParameters();

}
