/*
 * Hashes a string with SHA-256 or MD5 through one shared routine. The routine encodes the text as
 * UTF-8, digests it with a fresh MessageDigest and writes each byte as two hex digits.
 */
package lanviria.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests of UTF-8 text, as lower-case hex.
 */
public final class DigestUtils {

    private DigestUtils() {
    }

    public static String sha256(String text) {
        return hex("SHA-256", text);
    }

    public static String md5(String text) {
        return hex("MD5", text);
    }

    private static String hex(String algorithm, String text) {
        try {
            final byte[] hash = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            final StringBuilder builder = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // The high nibble goes first, then the low one. Masking with 0xf after the shift
                // drops the sign extension of a negative byte, so 0xA3 gives "a3" and not a
                // negative digit.
                builder.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
