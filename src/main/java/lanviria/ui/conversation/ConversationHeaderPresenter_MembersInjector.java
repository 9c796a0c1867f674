/*
 * Static setter that assigns the given Device to a ConversationHeaderPresenter's injected field.
 */
package lanviria.ui.conversation;

import lanviria.system.Device;

public final class ConversationHeaderPresenter_MembersInjector {
  public static void injectDevice(ConversationHeaderPresenter instance, Device device) {
    instance.device = device;
  }
}
