/*
 * Each call of instance reads the phone utility from the app component.
 */
package app.profile2

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import lanviria.app.LanviriaApp

object PhoneUtilsProvider {
    val instance: () -> PhoneNumberUtil = { LanviriaApp.component.phoneUtils }
}
