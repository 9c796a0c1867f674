// Stand-in for the Appboy SDK's user (not served); see Appboy.
package com.appboy;

import android.util.Log;

import com.appboy.enums.Gender;

public class AppboyUser {
    private final String userId;

    AppboyUser(String userId) {
        this.userId = userId;
    }

    public boolean setAvatarImageUrl(String url) {
        return set("avatar", url);
    }

    public boolean setFirstName(String firstName) {
        return set("firstName", firstName);
    }

    public boolean setGender(Gender gender) {
        return set("gender", String.valueOf(gender));
    }

    public boolean setEmail(String email) {
        return set("email", email);
    }

    /**
     * Only logs and returns true; Appboy records the attribute for the user.
     */
    private boolean set(String field, String value) {
        Log.i("Appboy", userId + " " + field + "=" + value);
        return true;
    }
}
