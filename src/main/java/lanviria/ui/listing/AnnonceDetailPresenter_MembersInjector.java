/*
 * Static setters that assign each dependency to the matching field of AnnonceDetailPresenter, one
 * method per field. Each call just overwrites the field, so calling a setter twice keeps the last
 * value passed.
 */
package lanviria.ui.listing;

import lanviria.bus.AppEvents;
import lanviria.conversation.usecase.SendSingleMessageUsecase;
import lanviria.database.AnnonceRepository;
import lanviria.database.CategoryRepository;
import lanviria.database.FavoritesRepository;

/**
 * Holds no state. The presenter fields it writes must stay non-private and in this package for
 * these assignments to compile.
 */
public final class AnnonceDetailPresenter_MembersInjector {

    public static void injectRepository(AnnonceDetailPresenter instance,
                                        AnnonceRepository repository) {
        instance.repository = repository;
    }

    public static void injectCategoryRepository(AnnonceDetailPresenter instance,
                                                CategoryRepository categoryRepository) {
        instance.categoryRepository = categoryRepository;
    }

    public static void injectFavorites(AnnonceDetailPresenter instance,
                                       FavoritesRepository favorites) {
        instance.favorites = favorites;
    }

    public static void injectAppEvents(AnnonceDetailPresenter instance,
                                       AppEvents appEvents) {
        instance.appEvents = appEvents;
    }

    public static void injectGetAnnonceObservableFactory(AnnonceDetailPresenter instance,
                    GetAnnonceObservableFactory getAnnonceObservableFactory) {
        instance.getAnnonceObservableFactory = getAnnonceObservableFactory;
    }

    public static void injectSendSingleMessageUsecase(AnnonceDetailPresenter instance,
                                                      SendSingleMessageUsecase sendSingleMessageUsecase) {
        instance.sendSingleMessageUsecase = sendSingleMessageUsecase;
    }
}
