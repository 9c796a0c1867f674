/*
 * Writes User.Gender as the lowercase strings that GenderInputConverter accepts.
 */
package lanviria.models.converters;

import com.fasterxml.jackson.databind.util.StdConverter;

import lanviria.models.core.User;

public class GenderOutputConverter extends StdConverter<User.Gender, String> {
    @Override
    public String convert(User.Gender gender) {
        // A null gender makes this enum switch throw NullPointerException.
        switch (gender) {
            case FEMALE:
                return "female";
            case MALE:
                return "male";
            default:
                throw new IllegalStateException("unsupported value: " + gender);
        }
    }
}
