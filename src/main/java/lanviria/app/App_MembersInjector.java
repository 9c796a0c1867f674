/*
 * Sets each dependency of an App onto its matching field, one static method per field. The nine
 * methods are independent and can run in any order. Each one only assigns the field, with no
 * checks, so a null argument is stored as null.
 */
package lanviria.app;

import lanviria.analytics.ErrorReporter;
import lanviria.bus.Bus;
import lanviria.database.LanviriaRoomDatabase;
import lanviria.jobv2.LanviriaJobCreator;
import lanviria.logging.Log;
import lanviria.logging.Logger;
import lanviria.push.PushManager;
import lanviria.udpates.LanviriaUpdater;

public final class App_MembersInjector {
  public static void injectJobCreator(App instance, LanviriaJobCreator jobCreator) {
    instance.jobCreator = jobCreator;
  }

  /**
   * App holds two separate Log fields, the job log and the logcat log. Each has its own setter, so
   * the two can receive different instances.
   */
  public static void injectLanviriaJobLog(App instance, Log lanviriaJobLog) {
    instance.lanviriaJobLog = lanviriaJobLog;
  }

  public static void injectLogcatLog(App instance, Log logcatLog) {
    instance.logcatLog = logcatLog;
  }

  public static void injectLanviriaUpdater(App instance, LanviriaUpdater lanviriaUpdater) {
    instance.lanviriaUpdater = lanviriaUpdater;
  }

  public static void injectLogger(App instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectPushManager(App instance, PushManager pushManager) {
    instance.pushManager = pushManager;
  }

  public static void injectBus(App instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectDb(App instance, LanviriaRoomDatabase db) {
    instance.db = db;
  }

  public static void injectErrorReporter(App instance, ErrorReporter errorReporter) {
    instance.errorReporter = errorReporter;
  }
}
