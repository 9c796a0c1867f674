/*
 * Small string checks for loose equality and blankness.
 */
package lanviria.text;

public class StringUtils {

    public static boolean equalsIgnoreSpaceAndCase(String a, String b) {
        if(a == b) return true;
        if(TextUtils.isEmpty(a) && TextUtils.isEmpty(b)) return true;
        if(a == null || b == null) return false;
        // All whitespace is stripped, so New York equals newyork.
        return a.replaceAll("\\s", "").equalsIgnoreCase(b.replaceAll("\\s", ""));
    }

    /**
     * Null, empty and whitespace-only text is blank.
     */
    public static boolean isBlank(CharSequence text) {
        // trim() removes only characters up to U+0020, so no-break spaces count as content.
        return text == null || text.toString().trim().isEmpty();
    }
}
