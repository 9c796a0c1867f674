/*
 * Fallback for unrecognized activity types; with null key and object, deleted() is always true.
 */
package lanviria.models.activity;

import lanviria.models.Key;
import lanviria.models.core.Entity;

public class UnknownActivity extends Activity<Entity> {

    @Override
    public Key key() {
        return null;
    }

    @Override
    public Entity object() {
        return null;
    }
}
