package lanviria.navigation;

/**
 * The navigator which edit an {@link Annonce}
 */
public interface AnnonceEditorNavigator {

  /**
   * Show the editor of an {@link Annonce}
   *
   * @param id The annonce id
   */
  void showEditor(long id);
}
