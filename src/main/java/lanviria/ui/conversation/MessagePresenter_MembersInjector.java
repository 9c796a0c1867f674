/*
 * Static setters that assign a MessagePresenter's repository, profile image URL factory and
 * clipboard manager fields from the given dependencies, one setter per field.
 */
package lanviria.ui.conversation;

import lanviria.backend.ProfileImageUrlFactory;
import lanviria.database.MessageRepository;
import lanviria.system.ClipboardManager;

public final class MessagePresenter_MembersInjector {
  public static void injectRepository(MessagePresenter instance, MessageRepository repository) {
    instance.repository = repository;
  }
  public static void injectProfileImageUrlFactory(MessagePresenter instance, ProfileImageUrlFactory profileImageUrlFactory) {
    instance.profileImageUrlFactory = profileImageUrlFactory;
  }
  public static void injectClipboardManager(MessagePresenter instance, ClipboardManager clipboardManager) {
    instance.clipboardManager = clipboardManager;
  }
}
