/*
 * Static setters that assign each of the four @Inject fields of WizardSellPresenter; they write
 * its package-private fields directly, which requires the same package.
 */
package lanviria.ui.sell;

import javax.inject.Provider;

import lanviria.database.AnnonceRepository;
import lanviria.models.core.User;
import lanviria.usecases.RecognizeImageUsecase;

public final class WizardSellPresenter_MembersInjector {
  public static void injectRecognizeImageUsecase(
      WizardSellPresenter instance, RecognizeImageUsecase recognizeImageUsecase) {
    instance.recognizeImageUsecase = recognizeImageUsecase;
  }

  public static void injectGetPositionUsecase(
      WizardSellPresenter instance, GetPositionUsecase getPositionUsecase) {
    instance.getPositionUsecase = getPositionUsecase;
  }

  public static void injectRepository(
      WizardSellPresenter instance, AnnonceRepository repository) {
    instance.repository = repository;
  }

  /**
   * Stores the provider rather than a User, so the presenter gets the current user on each get
   * call.
   */
  public static void injectUser(WizardSellPresenter instance, Provider<User> user) {
    instance.user = user;
  }
}
