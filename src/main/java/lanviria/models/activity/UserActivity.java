/*
 * Holds a USER activity's payload exactly as Jackson reads it as a User, with no bare-id
 * placeholder.
 */
package lanviria.models.activity;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.io.IOException;

import lanviria.models.Key;
import lanviria.models.core.User;

public class UserActivity extends Activity<User> {

    private User user;

    @Override public Key<User> key() {
        // Needs setObject to have stored a non-null user first.
        return user.key();
    }

    @JsonGetter("object")
    @Override public User object() {
        return user;
    }

    @JsonSetter("object")
    protected void setObject(User user) throws IOException {
        this.user = user;
    }
}
