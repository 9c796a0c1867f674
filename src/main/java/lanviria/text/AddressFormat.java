/*
 * Builds a one-line label from an app Address: the sub-locality and locality joined with a dash,
 * then the postal code. If that is empty and the address has a location, it returns a localized
 * unnamed-position text; otherwise it can fall back to the country name.
 */
package lanviria.text;

import com.mypopsy.android.R;

import lanviria.app.App;
import lanviria.location.model.Address;

public class AddressFormat {

    /**
     * Empty strings fail too, because indexOf of an empty string returns 0.
     */
    private static boolean canAppend(String s, StringBuilder builder) {
        return s != null && builder.indexOf(s) < 0;
    }

    public static String format(Address address, boolean fallbackToCountry) {

        StringBuilder line = new StringBuilder();

        String zipCode = address.zipCode();
        String area = address.locality();
        String subArea = address.subLocality();

        // The line is still empty here, so this only tests for non-empty values. For example,
        // Montmartre, Paris and 75018 give Montmartre - Paris, 75018.
        if(canAppend(subArea, line) && canAppend(area, line)) {
            area = subArea + " - " + area;
        } else if(!canAppend(area, line)) {
            area = null;
        }

        if (area != null) {
            if(line.length() > 0) {
                line.append(" ");
            }
            line.append(area);
            if (canAppend(zipCode, line)) {
                if(line.length() > 0) {
                    line.append(", ");
                }
                line.append(zipCode);
            }
        }

        if (line.length() == 0 && address.hasLocation()) {
            line.append(App.getContext().getString(R.string.unnamed_position));
        }

        if(line.length() == 0 && fallbackToCountry) {
            return address.countryName();
        }

        return line.toString();
    }
}
