/*
 * Maps a job tag to the Executor that runs it; JobCoordinator passes the job name.
 */
package lanviria.job;

import java.util.concurrent.Executor;

public interface JobExecutors {

    Executor get(String jobTag);

}
