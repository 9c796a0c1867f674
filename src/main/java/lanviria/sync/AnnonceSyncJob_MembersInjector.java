/*
 * Static setters that place the repository and content resolver into the annonce sync job's
 * package-private injected fields.
 */
package lanviria.sync;

import lanviria.database.AnnonceRepository;
import lanviria.system.ContentResolver;

public final class AnnonceSyncJob_MembersInjector {
  public static void injectMAnnonceManager(AnnonceSyncJob instance,
      AnnonceRepository mAnnonceManager) {
    instance.mAnnonceManager = mAnnonceManager;
  }

  public static void injectMResolver(AnnonceSyncJob instance, ContentResolver mResolver) {
    instance.mResolver = mResolver;
  }
}
