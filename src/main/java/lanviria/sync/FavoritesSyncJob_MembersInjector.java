/*
 * Static setter that assigns the favorites repository to a favorites sync job's injected field.
 */
package lanviria.sync;

import lanviria.database.FavoritesRepository;

public final class FavoritesSyncJob_MembersInjector {
  public static void injectMFavoritesRepository(FavoritesSyncJob instance,
      FavoritesRepository mFavoritesRepository) {
    instance.mFavoritesRepository = mFavoritesRepository;
  }
}
