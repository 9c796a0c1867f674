/*
 * Writes the two injected dependencies straight into CategoryFragment's fields, which is why those
 * fields are not private.
 */
package lanviria.ui.sell;

import lanviria.database.CategoryRepository;
import lanviria.ui.common.usecase.GetCategoriesUsecase;

public final class CategoryFragment_MembersInjector {
  public static void injectCategoryRepository(CategoryFragment instance, CategoryRepository categoryRepository) {
    instance.categoryRepository = categoryRepository;
  }

  public static void injectCategoriesUsecase(CategoryFragment instance, GetCategoriesUsecase categoriesUsecase) {
    instance.categoriesUsecase = categoriesUsecase;
  }
}
