package app.crypto.provider;

import org.spongycastle.jcajce.provider.config.ConfigurableProvider;

/**
 * appends text to the builder, registers the result as an algorithm entry and starts a new builder with the given value
 **/
public final class AlgorithmAppender {

    public static StringBuilder appendAndRegister(StringBuilder sb, String keyHeader, ConfigurableProvider configurableProvider, String algorithmKey, String value) {
        sb.append(keyHeader);
        configurableProvider.addAlgorithm(algorithmKey, sb.toString());
        // The returned builder holds only value; the passed builder keeps keyHeader appended and
        // is not reused.
        return new StringBuilder().append(value);
    }
}
