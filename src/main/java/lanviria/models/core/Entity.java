package lanviria.models.core;

import lanviria.models.Key;

/**
 * Anything identified by a Key typed with T.
 */
public interface Entity<T> {
	Key<T> key();
}
