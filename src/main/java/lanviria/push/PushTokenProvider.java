/*
 * Source of the device push token and of the device type it belongs to.
 */
package lanviria.push;

import java.io.IOException;

import lanviria.models.core.Device;

public interface PushTokenProvider {
  String token() throws IOException;

  Device.Type type();
}
