// Stand-in for the Appboy SDK's gender (not served); see com.appboy.Appboy.
package com.appboy.enums;

public enum Gender {
    MALE, FEMALE
}
