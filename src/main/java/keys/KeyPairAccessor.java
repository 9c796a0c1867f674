/*
 * Key that also hands out a private key and a public key together.
 */
package keys;

import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;

public interface KeyPairAccessor extends Key {

    PrivateKey getPrivate();

    PublicKey getPublic();

}
