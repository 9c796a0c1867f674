/*
 * Start, schedule, shutdown and connectivity-wait operations for job service control.
 */
package lanviria.job;

import java.util.Date;

interface JobServiceController {
  void start();
  void start(Date startAt);
  void shutdown();
  void waitForConnectivity();
}
