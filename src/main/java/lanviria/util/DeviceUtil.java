/*
 * Derives device identity and region: a UUID hashed from the Android ID plus the hardware serial,
 * and a country code taken from the SIM that falls back to the configured locale.
 */
package lanviria.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;
import java.util.UUID;

import com.neovisionaries.i18n.CountryCode;

public class DeviceUtil {

  static public UUID getDeviceUUID(Context context) {
    StringBuilder sb = new StringBuilder(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    if (!TextUtils.isEmpty(Build.SERIAL)) {
      sb.append(Build.SERIAL);
    }
    // nameUUIDFromBytes gives a name-based (version 3, MD5) UUID, so the same ID and serial always
    // yield the same value.
    return sb.length() == 0 ? null :
      UUID.nameUUIDFromBytes(sb.toString().getBytes());
  }

  static public CountryCode getCountryCode(Context context) {
    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    CountryCode countryCode;

    if(tm != null) {
      countryCode = CountryCode.getByCodeIgnoreCase(tm.getSimCountryIso());
      if (countryCode != null) return countryCode;
    }

    // Reached when there is no telephony service or the SIM country maps to no code; the result is
    // null if the locale's country does not map either.
    Locale locale = context.getResources().getConfiguration().locale;
    if (locale == null) locale = Locale.getDefault();

    countryCode = CountryCode.getByCodeIgnoreCase(locale.getCountry());
    return countryCode != null ? countryCode : null;
  }

}
