package lanviria.job;

/**
 * One run of a stored job. JobCoordinator calls onStart on an executor thread and hands the
 * Result to JobManager, which deletes, backs off or waits for connectivity.
 */
public interface Job {

    enum Result {
        COMPLETED,
        RESCHEDULE_BACKOFF,
        RESCHEDULE_ON_CONNECTIVITY
    }

    Result onStart();

    void onCancel();
}
