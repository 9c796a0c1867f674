/*
 * Assigns a Logger directly to a DatabaseHelper's package-visible logger field.
 */
package lanviria.database;

import lanviria.logging.Logger;

public final class DatabaseHelper_MembersInjector {
  public static void injectLogger(DatabaseHelper instance, Logger logger) {
    instance.logger = logger;
  }
}
