/*
 * Six synchronization states, including error and an in-progress syncing state.
 */
package lanviria.database;

public enum SyncStatus {
	NEW,
	UPDATED,
	DELETED,
	SYNCED,
	ERROR,
	SYNCING,
}
