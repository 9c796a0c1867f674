package lanviria.text;

/**
 * Text checks of android.text.TextUtils, and the masking of an e-mail address.
 */
public final class TextUtils {

    private TextUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return android.text.TextUtils.isEmpty(text);
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        return android.text.TextUtils.equals(a, b);
    }

    /**
     * Keeps the first character of the local part and the whole domain, and masks the rest with
     * '*': "john@mail.com" gives "j***@mail.com". Text without '@' is masked after its first
     * character.
     */
    public static String obfuscateEmail(String email) {
        if (isEmpty(email)) {
            return email;
        }
        int at = email.indexOf('@');
        int end = at < 0 ? email.length() : at;
        StringBuilder builder = new StringBuilder(email.length());
        builder.append(email.charAt(0));
        for (int i = 1; i < end; i++) {
            builder.append('*');
        }
        return builder.append(email.substring(end)).toString();
    }
}
