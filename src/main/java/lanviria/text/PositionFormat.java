/*
 * Builds a one-line place label, locality then postal code, from either an app Position or a
 * platform Address, using the same rules for both. When nothing is found it returns a localized
 * unnamed-position text, or the country name if a fallback is asked for.
 */
package lanviria.text;

import android.location.Address;

import com.mypopsy.android.R;

import lanviria.app.App;
import lanviria.models.core.Position;

public class PositionFormat {

    /**
     * Null or already-contained text is skipped, so a postal code that appears inside the locality
     * isn't repeated.
     */
    private static boolean canAppend(String s, StringBuilder builder) {
        return s != null && builder.indexOf(s) < 0;
    }

    public static String format(Position position, boolean fallbackToCountry) {

        StringBuilder line = new StringBuilder();

        String zipCode = position.zipCode();
        String area = position.locality();

        if (area != null) {
            line.append(area);
            if (canAppend(zipCode, line)) {
                if(line.length() > 0) {
                    line.append(", ");
                }
                line.append(zipCode);
            }
        }

        // With no locality and no country fallback, the unnamed-position string is shown.
        if (line.length() == 0 && !fallbackToCountry) {
            line.append(App.getContext().getString(R.string.unnamed_position));
        }

        // This is reached only when a fallback is requested and there is no locality, so the
        // country name is returned as it is, null included.
        if(line.length() == 0 && fallbackToCountry) {
            return position.countryName();
        }

        return line.toString();
    }

    public static String format(Address address, boolean fallbackToCountry) {

        StringBuilder line = new StringBuilder();

        String zipCode = address.getPostalCode();
        String area = address.getLocality();

        if (area != null) {
            line.append(area);
            if (canAppend(zipCode, line)) {
                if(line.length() > 0) {
                    line.append(", ");
                }
                line.append(zipCode);
            }
        }

        // Same rule as the Position overload: the unnamed text is used only when no fallback is
        // asked for.
        if (line.length() == 0 && !fallbackToCountry) {
            line.append(App.getContext().getString(R.string.unnamed_position));
        }

        if(line.length() == 0 && fallbackToCountry) {
            return address.getCountryName();
        }

        return line.toString();
    }
}
