/*
 * Reads the JSON strings "female" and "male" into User.Gender.
 */
package lanviria.models.converters;

import com.fasterxml.jackson.databind.util.StdConverter;

import lanviria.models.core.User;

public class GenderInputConverter extends StdConverter<String, User.Gender> {
    @Override
    public User.Gender convert(String gender) {
        // A missing gender stays null.
        if (gender == null)
            return null;
        switch (gender) {
            case "female":
                return User.Gender.FEMALE;
            case "male":
                return User.Gender.MALE;
            // Any other string throws, including a different case such as "Male".
            default:
                throw new IllegalStateException("unsupported value: " + gender);
        }
    }
}
