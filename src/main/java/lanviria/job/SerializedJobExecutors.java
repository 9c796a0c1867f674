/*
 * Hands out one single-thread executor per task name, created on first request and then reused.
 * Jobs of the same task therefore run one at a time in submission order, while different tasks run
 * in parallel.
 */
package lanviria.job;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

class SerializedJobExecutors implements JobExecutors {

  private final Map< /*task*/String, Executor> executors = Collections.synchronizedMap(new HashMap<>());

  @Override
  public Executor get(final String taskName) {

    Executor executor = executors.get(taskName);

    if (executor == null) {
      // getOrCreate
      synchronized (executors) {

        // Looked up again under the lock, so two threads that both missed cannot create two
        // executors for one task.
        if ((executor = executors.get(taskName)) == null) {
          executor = Executors.newSingleThreadExecutor();
          executors.put(taskName, executor);
        }
      }
    }

    return executor;
  }
}
