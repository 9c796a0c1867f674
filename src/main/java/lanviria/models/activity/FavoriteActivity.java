/*
 * Reuses AnnonceActivity's parsing unchanged for activities whose type is FAVORITE.
 */
package lanviria.models.activity;

public class FavoriteActivity extends AnnonceActivity {

}
