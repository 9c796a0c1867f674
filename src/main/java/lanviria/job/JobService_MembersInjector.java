/*
 * Sets the coordinator field on a JobService, casting the given object.
 */
package lanviria.job;

public final class JobService_MembersInjector {
  public static void injectMJobCoordinator(JobService instance, Object mJobCoordinator) {
    instance.mJobCoordinator = (JobCoordinator) mJobCoordinator;
  }
}
