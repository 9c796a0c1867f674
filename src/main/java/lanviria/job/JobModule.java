/*
 * Supplies the job executors and the job factory implementations.
 */
package lanviria.job;

public class JobModule {

    JobExecutors provideJobExecutors() {
        return new SerializedJobExecutors();
    }

    JobFactory provideJobFactory() {
        return new LanviriaJobFactory();
    }

}
