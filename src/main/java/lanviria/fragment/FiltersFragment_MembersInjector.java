/*
 * Assigns the injected CategoryRepository to FiltersFragment's package-private field.
 */
package lanviria.fragment;

import lanviria.database.CategoryRepository;

public final class FiltersFragment_MembersInjector {
  public static void injectMCategoryRepository(FiltersFragment instance,
      CategoryRepository mCategoryRepository) {
    instance.mCategoryRepository = mCategoryRepository;
  }
}
