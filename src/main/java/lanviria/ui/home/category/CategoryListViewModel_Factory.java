/*
 * Dagger factory for CategoryListViewModel. It keeps providers, not instances, so each get()
 * resolves a repository and an error reporter again and builds a new view model; whether those
 * dependencies are shared objects depends on their bindings.
 */
package lanviria.ui.home.category;

import dagger.internal.Factory;

import javax.inject.Provider;

import lanviria.analytics.ErrorReporter;
import lanviria.database.CategoryRepository;

public final class CategoryListViewModel_Factory implements Factory<CategoryListViewModel> {
  private final Provider<CategoryRepository> repositoryProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  public CategoryListViewModel_Factory(
      Provider<CategoryRepository> repositoryProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public CategoryListViewModel get() {
    return new CategoryListViewModel(repositoryProvider.get(), errorReporterProvider.get());
  }

  /**
   * Static constructor the generated component uses to wire the two providers.
   */
  public static CategoryListViewModel_Factory create(
      Provider<CategoryRepository> repositoryProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    return new CategoryListViewModel_Factory(repositoryProvider, errorReporterProvider);
  }
}
