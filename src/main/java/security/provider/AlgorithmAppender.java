/*
 * Appends oid to the builder, registers that text as an algorithm name for className, and returns
 * a new builder holding only prefix.
 */
package security.provider;

import org.spongycastle.asn1.ASN1ObjectIdentifier;
import org.spongycastle.jcajce.provider.config.ConfigurableProvider;

public final class AlgorithmAppender {
    public static StringBuilder appendAlgorithm(
            StringBuilder baseNameHolder,
            ASN1ObjectIdentifier oid,
            ConfigurableProvider provider,
            String className,
            String prefix) {
        baseNameHolder.append(oid);
        provider.addAlgorithm(baseNameHolder.toString(), className);
        // Start a fresh builder holding the given prefix
        StringBuilder nextSb = new StringBuilder().append(prefix);
        return nextSb;
    }
}
