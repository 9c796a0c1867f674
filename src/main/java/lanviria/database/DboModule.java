/*
 * Binds each repository type to a concrete object built from its runtime DAO; the category
 * repository also takes the API service, main scheduler, error reporter and cached location. No
 * method here carries a scope annotation, and each one builds its result with new.
 */
package lanviria.database;

import dagger.Module;
import dagger.Provides;

import lanviria.analytics.ErrorReporter;
import lanviria.backend.ApiService;
import lanviria.location.CachedLocation;
import lanviria.util.rxjava.MainScheduler;

@Module
public class DboModule {

    @Provides
    AnnonceRepository provideAnnonceManager(RuntimeAnnonceDao dao) {
        return new AnnonceRepositoryImpl(dao);
    }

    @Provides
    CategoryRepository provideCategoryManager(RuntimeCategoryDao dao, ApiService api, MainScheduler mainScheduler, ErrorReporter errorReporter, CachedLocation cachedLocation) {
        // The constructor takes errorReporter before mainScheduler, the reverse of this method's
        // parameter order, so the arguments are reordered here.
        return new CategoryRepositoryImpl(dao,api, errorReporter, mainScheduler, cachedLocation);
    }



    @Provides
    NotificationRepository provideNotificationManager(RuntimeNotificationDao dao){
        return new NotificationRepositoryImpl(dao);
    }

    @Provides
    FavoritesRepository provideFavoritesManager(RuntimeFavorisDao dao){
        return new FavoritesRepository(dao);
    }
}
