package app.crypto.provider;

import org.spongycastle.jcajce.provider.config.ConfigurableProvider;

/**
 * appends two parts to the builder and registers the result as an algorithm entry
 **/
public final class AlgorithmRegistrar {

    public static void appendAndRegister(StringBuilder sb, String algoParams, String value, ConfigurableProvider configurableProvider, String algorithmKey) {
        sb.append(algoParams);
        sb.append(value);
        // The builder is not cleared, so further appends extend the string just registered.
        configurableProvider.addAlgorithm(algorithmKey, sb.toString());
    }
}
