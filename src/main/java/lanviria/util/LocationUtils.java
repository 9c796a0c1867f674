/*
 * Formats coordinates as degrees, minutes and seconds, builds web map links from coordinates or an
 * address, and opens a map app through geo: URIs. Each marker method first tries a geo: view
 * intent and, when no activity handles it, opens the matching web link instead.
 */
package lanviria.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

public class LocationUtils {

  // formats a decimal degree value as degrees, minutes and seconds
  private static String _toCoords(double deg) {
    // Minutes come from the absolute fractional degrees and seconds from the fractional minutes:
    // 48.8584 gives 0.8584*60 = 51.504 min, then 0.504*60 = 30.24 s, printed as +48° 51' 30.24".
    // The sign comes from deg itself, so -0.5 still prints as -0°.
    double md = Math.abs(deg - ((int) deg)) * 60;
    double sd = (md - ((int) md))  * 60;
    return String.format("%s%d° %d' %02.2f\"", deg < 0 ? "-" : "+", (int) Math.abs(deg), (int) md, sd);
  }

  // encodes text for the q term of a geo URI, including the parentheses that delimit the label
  public static String _encodeGeoQuery(String s) {
    // Uri.encode leaves parentheses as they are, so they are escaped here to stop one inside the
    // text from ending the label early; null passes through.
    return s == null ? null : Uri.encode(s).replace("(", "%28").replace(")", "%29");
  }

  public static String toString(double latitude, double longitude) {
    return _toCoords(latitude) + " " + _toCoords(longitude);
  }

  public static String getGoogleMapLink(double latitude, double longitude) {
    // Locale.US keeps a dot as the decimal separator, and six decimals are kept, e.g.
    // (48.858400,2.294500).
    return String.format(Locale.US, "http://maps.google.com/maps?q=(%.6f,%.6f)", latitude, longitude);
  }

  public static String getGoogleMapLink(String address) {
    final Uri uri = Uri.parse("http://maps.google.com/maps").buildUpon()
        .appendQueryParameter("q", address)
        .build();

    return uri.toString();
  }

  public static Intent getGoogleMapIntent(double latitude, double longitude) {
    return new Intent(Intent.ACTION_VIEW, Uri.parse(getGoogleMapLink(latitude, longitude)));
  }

  public static Intent getGoogleMapIntent(String address) {
    return new Intent(Intent.ACTION_VIEW, Uri.parse(getGoogleMapLink(address)));
  }

  public static void startGoogleMapAppWithMarker(Context context, String address, String markerName) {
    try {
      // A 0,0 centre with a q term asks the map app to search the address and show the label on
      // the result.
      String uriString = String.format("geo:%s,%s?q=%s(%s)", 0, 0, _encodeGeoQuery(address), _encodeGeoQuery(markerName));
      Uri gmmIntentUri = Uri.parse(uriString);
      Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
      context.startActivity(mapIntent);
    } catch(ActivityNotFoundException ex) {
      context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(LocationUtils.getGoogleMapLink(address))));
    }
  }

  public static void startGoogleMapAppWithMarker(Context context, double latitude, double longitude, String markerName) {
    try {
      // The doubles go through %s, i.e. Double.toString, so the point is passed without rounding.
      String uriString = String.format("geo:%s,%s?q=%s,%s(%s)", latitude, longitude, latitude, longitude, _encodeGeoQuery(markerName));
      Uri gmmIntentUri = Uri.parse(uriString);
      Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
      context.startActivity(mapIntent);
    } catch(ActivityNotFoundException ex) {
      context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(LocationUtils.getGoogleMapLink(latitude, longitude))));
    }
  }
}
