/*
 * Assigns the category repository to a CategoryPickerFragment's field.
 */
package lanviria.fragment;

import lanviria.database.CategoryRepository;

public final class CategoryPickerFragment_MembersInjector {
  public static void injectMCategoryManager(CategoryPickerFragment instance,
      CategoryRepository mCategoryManager) {
    instance.mCategoryManager = mCategoryManager;
  }
}
