package lanviria.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import lanviria.backend.ApiService;
import lanviria.conversation.usecase.SendSingleMessageUsecase;
import lanviria.database.FavoritesRepository;
import lanviria.ui.common.listings.ListingItemController;

/**
 * Builds the listing item controller from the module.
 */
@SuppressWarnings("unused")
public final class AndroidModule_ProvideListingItemControllerFactory implements Factory<ListingItemController> {
    private AndroidModule module;
    private Provider<Context> contextProvider;
    private Provider<FavoritesRepository> favoritesRepositoryProvider;
    private Provider<SendSingleMessageUsecase> sendSingleMessageUsecaseProvider;
    private Provider<ApiService> apiServiceProvider;

    @Override
    public ListingItemController get() {
        // Context, repository and use case are resolved now. ApiService is handed over as its
        // Provider, so the controller reads it later.
        return proxyProvideListingItemController(module, contextProvider.get(), favoritesRepositoryProvider.get(), sendSingleMessageUsecaseProvider.get(), apiServiceProvider);
    }

    /**
     * A null controller fails here with NullPointerException.
     */
    public static ListingItemController proxyProvideListingItemController(AndroidModule instance, Context context, FavoritesRepository favoritesRepository, SendSingleMessageUsecase sendSingleMessageUsecase, Provider<ApiService> apiService) {
        return Preconditions.checkNotNull(instance.provideListingItemController(context, favoritesRepository, sendSingleMessageUsecase, apiService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
