/*
 * Writes pushManager straight into the service field, which must stay package-visible.
 */
package lanviria.push;

public final class FcmListenerService_MembersInjector {
  public static void injectPushManager(FcmListenerService instance, PushManager pushManager) {
    instance.pushManager = pushManager;
  }
}
