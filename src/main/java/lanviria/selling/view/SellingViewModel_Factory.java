/*
 * Builds a SellingViewModel for Dagger from thirteen providers: the usecases for category tags,
 * image recognition, image processing, upload and subcategory highlighting, plus repositories,
 * cached location, error reporting, app events, logging, the user and the bus. The constructor and
 * create only store the providers; nothing is resolved until get runs. Each get call resolves
 * twelve providers at once and passes the User provider itself, so the view model decides when to
 * read the user.
 */
package lanviria.selling.view;

import dagger.internal.Factory;

import javax.inject.Provider;

import lanviria.analytics.ErrorReporter;
import lanviria.bus.AppEvents;
import lanviria.bus.Bus;
import lanviria.database.AnnonceRepository;
import lanviria.database.CategoryRepository;
import lanviria.location.CachedLocation;
import lanviria.logging.Logger;
import lanviria.models.core.User;
import lanviria.selling.usecase.HighLightSubcategoryUsecase;
import lanviria.selling.usecase.ProcessImageUsecase;
import lanviria.selling.usecase.RecognizeCategoriesTagUsecase;
import lanviria.selling.usecase.RecognizeImageUsecase;
import lanviria.selling.usecase.UploadImagesUsecase;

public final class SellingViewModel_Factory implements Factory<SellingViewModel> {
  /**
   * Each field holds the provider passed in at the same position; the names differ from the
   * usecase types in places (recognizeCategoriesUsecaseProvider supplies
   * RecognizeCategoriesTagUsecase, highLightCategoryUsecaseProvider supplies
   * HighLightSubcategoryUsecase).
   */
  private final Provider<RecognizeCategoriesTagUsecase> recognizeCategoriesUsecaseProvider;

  private final Provider<RecognizeImageUsecase> recognizeImageUsecaseProvider;

  private final Provider<ProcessImageUsecase> processImageUsecaseProvider;

  private final Provider<UploadImagesUsecase> uploadImagesUsecaseProvider;

  private final Provider<HighLightSubcategoryUsecase> highLightCategoryUsecaseProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<CachedLocation> cachedLocationProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  /**
   * Supplies the AnnonceRepository, separate from the CategoryRepository provider above.
   */
  private final Provider<AnnonceRepository> repositoryProvider;

  private final Provider<AppEvents> appEventsProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Kept as a provider because get hands it on unresolved, not as a User.
   */
  private final Provider<User> userProvider;

  private final Provider<Bus> busProvider;

  /**
   * Parameter order matters, since it must match the order in which get passes values to the
   * SellingViewModel constructor.
   */
  public SellingViewModel_Factory(
      Provider<RecognizeCategoriesTagUsecase> recognizeCategoriesUsecaseProvider,
      Provider<RecognizeImageUsecase> recognizeImageUsecaseProvider,
      Provider<ProcessImageUsecase> processImageUsecaseProvider,
      Provider<UploadImagesUsecase> uploadImagesUsecaseProvider,
      Provider<HighLightSubcategoryUsecase> highLightCategoryUsecaseProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<CachedLocation> cachedLocationProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<AnnonceRepository> repositoryProvider,
      Provider<AppEvents> appEventsProvider,
      Provider<Logger> loggerProvider,
      Provider<User> userProvider,
      Provider<Bus> busProvider) {
    this.recognizeCategoriesUsecaseProvider = recognizeCategoriesUsecaseProvider;
    this.recognizeImageUsecaseProvider = recognizeImageUsecaseProvider;
    this.processImageUsecaseProvider = processImageUsecaseProvider;
    this.uploadImagesUsecaseProvider = uploadImagesUsecaseProvider;
    this.highLightCategoryUsecaseProvider = highLightCategoryUsecaseProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.cachedLocationProvider = cachedLocationProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.repositoryProvider = repositoryProvider;
    this.appEventsProvider = appEventsProvider;
    this.loggerProvider = loggerProvider;
    this.userProvider = userProvider;
    this.busProvider = busProvider;
  }

  @Override
  public SellingViewModel get() {
    // Twelve providers are resolved here, at creation time, so each view model keeps whatever
    // instances they returned. userProvider is passed without get, so the User is read whenever
    // the view model calls it, and a user that changes later can still be seen.
    return new SellingViewModel(
        recognizeCategoriesUsecaseProvider.get(),
        recognizeImageUsecaseProvider.get(),
        processImageUsecaseProvider.get(),
        uploadImagesUsecaseProvider.get(),
        highLightCategoryUsecaseProvider.get(),
        categoryRepositoryProvider.get(),
        cachedLocationProvider.get(),
        errorReporterProvider.get(),
        repositoryProvider.get(),
        appEventsProvider.get(),
        loggerProvider.get(),
        userProvider,
        busProvider.get());
  }

  /**
   * Equivalent to the constructor, taking the same thirteen providers in the same order without
   * resolving any.
   */
  public static SellingViewModel_Factory create(
      Provider<RecognizeCategoriesTagUsecase> recognizeCategoriesUsecaseProvider,
      Provider<RecognizeImageUsecase> recognizeImageUsecaseProvider,
      Provider<ProcessImageUsecase> processImageUsecaseProvider,
      Provider<UploadImagesUsecase> uploadImagesUsecaseProvider,
      Provider<HighLightSubcategoryUsecase> highLightCategoryUsecaseProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<CachedLocation> cachedLocationProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<AnnonceRepository> repositoryProvider,
      Provider<AppEvents> appEventsProvider,
      Provider<Logger> loggerProvider,
      Provider<User> userProvider,
      Provider<Bus> busProvider) {
    return new SellingViewModel_Factory(
        recognizeCategoriesUsecaseProvider,
        recognizeImageUsecaseProvider,
        processImageUsecaseProvider,
        uploadImagesUsecaseProvider,
        highLightCategoryUsecaseProvider,
        categoryRepositoryProvider,
        cachedLocationProvider,
        errorReporterProvider,
        repositoryProvider,
        appEventsProvider,
        loggerProvider,
        userProvider,
        busProvider);
  }
}
