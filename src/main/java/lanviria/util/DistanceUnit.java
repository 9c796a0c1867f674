/*
 * Distance units whose factor is the length of one unit in metres. Conversion goes through metres,
 * and format appends the short symbol to a default-locale number with no space between them.
 */
package lanviria.util;

import java.text.NumberFormat;

public enum DistanceUnit implements Unit {
    MILLIMETRE(1.0 / 1000.0, "mm"),
    CENTIMETRE(1.0 / 100.0, "cm"),
    METRE(1.0, "m."),
    KILOMETRE(1000.0, "km"),
    INCH(0.0254, "in."),
    /**
     * FOOT, YARD and MILE read the factors of earlier constants, which already exist because enum
     * constants are created in declaration order.
     */
    FOOT(INCH.factor * 12.0, "ft"),
    YARD(FOOT.factor * 3.0, "yd"),
    MILE(YARD.factor * 1760.0, "mi.");

    final String repr;
    final double factor;

    DistanceUnit(double factor, String repr) {
        this.repr = repr;
        this.factor = factor;
    }

    @Override
    public String toHumanString() {
        return repr;
    }

    @Override
    public CharSequence format(Number number) {
        return NumberFormat.getInstance().format(number) + toHumanString();
    }

    @Override
    public double convertTo(Unit uom, double measure) {
        if(uom instanceof DistanceUnit) {
            // Example: 1 MILE to KILOMETRE is 1 × 1609.344 / 1000 = 1.609344.
            return (measure * this.factor) / ((DistanceUnit) uom).factor;
        }
        throw new IllegalArgumentException(uom.getClass() + " cannot be converted to "
                + getClass());
    }
}
