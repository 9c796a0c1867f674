package lanviria.models.core;

import keys.UserKey;

/**
 * Anything identified by a UserKey typed with T.
 */
public interface Entity<T> {
	UserKey<T> key();
}
