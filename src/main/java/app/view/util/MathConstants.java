/*
 * Holds one shared BigInteger value of 63, so callers reuse a single instance.
 */
package app.view.util;

import java.math.BigInteger;

public final class MathConstants {

    public static final BigInteger SIXTY_THREE = BigInteger.valueOf(63);

}
