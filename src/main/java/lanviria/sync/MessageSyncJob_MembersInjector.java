/*
 * Sets the two injectable fields of a MessageSyncJob directly, one static method per field, which
 * needs those fields to stay visible within the package.
 */
package lanviria.sync;

import lanviria.backend.ApiService;
import lanviria.database.MessageRepository;

public final class MessageSyncJob_MembersInjector {
  public static void injectMMessageManager(MessageSyncJob instance, MessageRepository mMessageManager) {
    instance.mMessageManager = mMessageManager;
  }

  public static void injectApi(MessageSyncJob instance, ApiService api) {
    instance.api = api;
  }
}
