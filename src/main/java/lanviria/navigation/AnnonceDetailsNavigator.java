package lanviria.navigation;

import lanviria.models.core.Annonce;

/**
 * The navigator which view the details panel of an {@link Annonce}
 */
public interface AnnonceDetailsNavigator {

  /**
   * Show the details of a given {@link Annonce}
   *
   * @param annonce
   */
  void showDetails(Annonce annonce);
}
