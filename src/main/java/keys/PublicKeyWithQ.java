/*
 * Public key exposing the EcPoint Q alongside its EcParameterSpec parameters.
 */
package keys;

import ecmath.EcPoint;

import java.security.PublicKey;

public interface PublicKeyWithQ extends KeyWithParameters, PublicKey {

    EcPoint getQ();

}
