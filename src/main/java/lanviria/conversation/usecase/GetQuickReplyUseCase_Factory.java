/*
 * Supplies GetQuickReplyUseCase instances from three providers: Context and AnnonceRepository are
 * resolved when get() runs, while the ApiService provider is passed through unresolved.
 */
package lanviria.conversation.usecase;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import lanviria.backend.ApiService;
import lanviria.database.AnnonceRepository;

public final class GetQuickReplyUseCase_Factory implements Factory<GetQuickReplyUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AnnonceRepository> listingRepositoryProvider;

  public GetQuickReplyUseCase_Factory(
      Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<AnnonceRepository> listingRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.listingRepositoryProvider = listingRepositoryProvider;
  }

  @Override
  public GetQuickReplyUseCase get() {
    // Passing apiServiceProvider itself defers the ApiService lookup to the use case, which can
    // call get() on it later, or more than once. The context and repository are single instances,
    // fixed when that use case is constructed.
    return new GetQuickReplyUseCase(
        contextProvider.get(), apiServiceProvider, listingRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same argument order.
   */
  public static GetQuickReplyUseCase_Factory create(
      Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<AnnonceRepository> listingRepositoryProvider) {
    return new GetQuickReplyUseCase_Factory(
        contextProvider, apiServiceProvider, listingRepositoryProvider);
  }
}
