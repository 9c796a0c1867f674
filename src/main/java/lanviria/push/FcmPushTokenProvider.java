/*
 * Supplies the Firebase instance ID token as the device push token and reports the device type as
 * FCM.
 */
package lanviria.push;

import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;

import lanviria.models.core.Device;

class FcmPushTokenProvider implements PushTokenProvider {

  @Override
  public String token() throws IOException {
    return FirebaseInstanceId.getInstance().getToken();
  }

  @Override
  public Device.Type type() {
    return Device.Type.FCM;
  }
}
