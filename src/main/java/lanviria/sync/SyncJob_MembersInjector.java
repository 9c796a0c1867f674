/*
 * Writes the appEvents and errorReporter fields of any SyncJob, subclasses included, through one
 * static setter each.
 */
package lanviria.sync;

import lanviria.analytics.ErrorReporter;
import lanviria.bus.AppEvents;

public final class SyncJob_MembersInjector {
  public static void injectErrorReporter(SyncJob instance, ErrorReporter errorReporter) {
    instance.errorReporter = errorReporter;
  }

  public static void injectAppEvents(SyncJob instance, AppEvents appEvents) {
    instance.appEvents = appEvents;
  }
}
