/*
 * Dagger factory for SubcategorySearchUsecase, which needs no dependencies.
 */
package lanviria.selling.usecase;

import dagger.internal.Factory;

public final class SubcategorySearchUsecase_Factory implements Factory<SubcategorySearchUsecase> {
  /**
   * The factory holds no state, so create always returns this one instance, while get still builds
   * a new usecase on every call.
   */
  private static final SubcategorySearchUsecase_Factory INSTANCE =
      new SubcategorySearchUsecase_Factory();

  @Override
  public SubcategorySearchUsecase get() {
    return new SubcategorySearchUsecase();
  }

  public static SubcategorySearchUsecase_Factory create() {
    return INSTANCE;
  }
}
