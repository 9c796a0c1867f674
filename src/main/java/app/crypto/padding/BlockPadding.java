/*
 * Block padding contract: seed it with a random source, pad a final block, and count the padding
 * to strip.
 */
package app.crypto.padding;

import java.security.SecureRandom;

import org.bouncycastle.crypto.InvalidCipherTextException;

public interface BlockPadding {
    int addPadding(byte[] bArr, int i);

    void init(SecureRandom secureRandom);

    int padCount(byte[] bArr) throws InvalidCipherTextException;
}
