/*
 * Private key that bundles a static private key with ephemeral private and public keys.
 */
package keys;

import java.security.PrivateKey;
import java.security.PublicKey;

public interface AgreementPrivateKey extends PrivateKey {

    PublicKey getEphemeralPublicKey();

    PrivateKey getStaticPrivateKey();

    PrivateKey getEphemeralPrivateKey();

}
