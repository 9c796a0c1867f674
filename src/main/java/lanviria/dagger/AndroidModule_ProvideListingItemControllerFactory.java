/*
 * Wraps AndroidModule.provideListingItemController in a Dagger Factory. Each get resolves the
 * context, favorites repository and send-message use case from their providers but hands the
 * ApiService provider through unresolved, so building the controller does not itself obtain an
 * ApiService. The module then builds a BasicListingItemController from these, and a null result is
 * rejected.
 */
package lanviria.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import lanviria.backend.ApiService;
import lanviria.conversation.usecase.SendSingleMessageUsecase;
import lanviria.database.FavoritesRepository;
import lanviria.ui.common.listings.ListingItemController;

@SuppressWarnings("unused")
public final class AndroidModule_ProvideListingItemControllerFactory implements Factory<ListingItemController> {
    private final AndroidModule module;
    private final Provider<Context> contextProvider;
    private final Provider<FavoritesRepository> favoritesRepositoryProvider;
    private final Provider<SendSingleMessageUsecase> sendSingleMessageUsecaseProvider;
    /**
     * Kept as a Provider and passed on as-is, unlike the other three providers, which are resolved
     * in get.
     */
    private final Provider<ApiService> apiServiceProvider;

    public AndroidModule_ProvideListingItemControllerFactory(
        AndroidModule module,
        Provider<Context> contextProvider,
        Provider<FavoritesRepository> favoritesRepositoryProvider,
        Provider<SendSingleMessageUsecase> sendSingleMessageUsecaseProvider,
        Provider<ApiService> apiServiceProvider) {

        this.module = module;
        this.contextProvider = contextProvider;
        this.favoritesRepositoryProvider = favoritesRepositoryProvider;
        this.sendSingleMessageUsecaseProvider = sendSingleMessageUsecaseProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public ListingItemController get() {
        // Three providers are called here; apiServiceProvider is passed itself, matching the
        // Provider<ApiService> parameter of the module method.
        return proxyProvideListingItemController(module, contextProvider.get(), favoritesRepositoryProvider.get(), sendSingleMessageUsecaseProvider.get(), apiServiceProvider);
    }

    /**
     * Takes the same five arguments as the constructor and only forwards them.
     */
    public static AndroidModule_ProvideListingItemControllerFactory create(
        AndroidModule module,
        Provider<Context> contextProvider,
        Provider<FavoritesRepository> favoritesRepositoryProvider,
        Provider<SendSingleMessageUsecase> sendSingleMessageUsecaseProvider,
        Provider<ApiService> apiServiceProvider) {
        return new AndroidModule_ProvideListingItemControllerFactory(module, contextProvider, favoritesRepositoryProvider, sendSingleMessageUsecaseProvider, apiServiceProvider);
    }

    /**
     * The static form takes the same mix: three resolved values plus the ApiService Provider.
     */
    public static ListingItemController proxyProvideListingItemController(AndroidModule instance, Context context, FavoritesRepository favoritesRepository, SendSingleMessageUsecase sendSingleMessageUsecase, Provider<ApiService> apiService) {
        return Preconditions.checkNotNull(instance.provideListingItemController(context, favoritesRepository, sendSingleMessageUsecase, apiService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
