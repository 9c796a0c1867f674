/*
 * Diffie-Hellman key that also exposes its parameters as a DhParameterSpec.
 */
package keys;

import javax.crypto.interfaces.DHKey;

import spec.DhParameterSpec;

public interface DHKeyWithParameters extends DHKey {

    DhParameterSpec getParameters();

}
