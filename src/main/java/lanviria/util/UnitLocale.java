package lanviria.util;

import java.util.Locale;

/**
 * The system of units a locale measures distances in: imperial in the United States, Liberia and
 * Myanmar, metric elsewhere.
 */
public enum UnitLocale {
    IMPERIAL,
    METRIC;

    public static UnitLocale getDefault() {
        final String country = Locale.getDefault().getCountry();
        if ("US".equals(country) || "LR".equals(country) || "MM".equals(country)) {
            return IMPERIAL;
        }
        return METRIC;
    }
}
