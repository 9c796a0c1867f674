package app.crypto.provider;

import org.spongycastle.jcajce.provider.config.ConfigurableProvider;

/**
 * appends two parts to the builder, registers the result as an algorithm entry and returns a fresh builder
 **/
public final class AlgorithmRegistrarReset {

    public static StringBuilder appendRegisterAndReset(StringBuilder builder, String binaryByteFormat, String algorithmLabel, ConfigurableProvider configurableProvider, String algorithm) {
        builder.append(binaryByteFormat);
        builder.append(algorithmLabel);
        configurableProvider.addAlgorithm(algorithm, builder.toString());
        // Returns an empty builder; the passed one still holds both appended parts, so continue
        // with the return value.
        return new StringBuilder();
    }
}
