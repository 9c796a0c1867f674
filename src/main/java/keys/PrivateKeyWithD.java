/*
 * Private key exposing the big integer D alongside its EcParameterSpec parameters.
 */
package keys;

import java.math.BigInteger;
import java.security.PrivateKey;

public interface PrivateKeyWithD extends KeyWithParameters, PrivateKey {

    BigInteger getD();

}
