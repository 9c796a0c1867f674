/*
 * Public key that bundles a static public key with an ephemeral public key.
 */
package keys;

import java.security.PublicKey;

public interface AgreementPublicKey extends PublicKey {

    PublicKey getEphemeralKey();

    PublicKey getStaticKey();

}
