/*
 * Registers algorithm to className and oidAlias to classNameAlias on the provider, then returns an
 * empty StringBuilder.
 */
package security.provider;

import org.spongycastle.jcajce.provider.config.ConfigurableProvider;

public final class AlgorithmPairRegistrar {
    public static StringBuilder registerAlgorithmPair(
            ConfigurableProvider provider,
            String algorithm,
            String className,
            String oidAlias,
            String classNameAlias) {
        provider.addAlgorithm(algorithm, className);
        provider.addAlgorithm(oidAlias, classNameAlias);
        return new StringBuilder();
    }
}
