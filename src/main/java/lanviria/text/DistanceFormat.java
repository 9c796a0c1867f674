/*
 * Formats a distance in metres as a rounded whole number: miles for imperial locales, kilometres
 * from 1000 m, and metres otherwise.
 */
package lanviria.text;

import lanviria.util.DistanceUnit;
import lanviria.util.UnitLocale;

public class DistanceFormat {
    public static String format(float distance) {

        DistanceUnit v;
        DistanceUnit u;

        v = DistanceUnit.METRE;
        u = DistanceUnit.METRE;

        if (UnitLocale.getDefault() == UnitLocale.IMPERIAL) {
            v = DistanceUnit.MILE;
        } else if (distance >= 1000F) {
            v = DistanceUnit.KILOMETRE;
        }
        // For example, 1500 m in metric gives 1.5 km, which rounds to 2.
        return (String) v.format(Math.round(u.convertTo(v, distance)));
    }
}
