/*
 * A location provider failure that keeps the failed settings-check result and takes its message
 * from that result's status.
 */
package lanviria.location;

import com.google.android.gms.location.LocationSettingsResult;

public class AndroidLocationProviderException extends LocationProviderException {

  @SuppressWarnings("NullableProblems")
  private final LocationSettingsResult result;

  AndroidLocationProviderException(final LocationSettingsResult result) {
    // The result must be non-null, because its status is read for the message.
    super(result.getStatus().getStatusMessage());
    this.result = result;
  }

}
