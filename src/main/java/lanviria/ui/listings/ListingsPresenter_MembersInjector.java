/*
 * Assigns a ListingsPresenter's package-private DAO and repository fields, one static setter per
 * field.
 */
package lanviria.ui.listings;

import lanviria.database.AnnonceDao;
import lanviria.database.AnnonceRepository;

public final class ListingsPresenter_MembersInjector {
  public static void injectDao(ListingsPresenter instance, AnnonceDao dao) {
    instance.dao = dao;
  }

  public static void injectRepository(ListingsPresenter instance, AnnonceRepository repository) {
    instance.repository = repository;
  }
}
