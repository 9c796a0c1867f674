/*
 * A Scheduler that gets every worker from the wrapped scheduler and adds only a distinct type.
 */
package lanviria.util.rxjava;

import rx.Scheduler;

public class ViewScheduler extends Scheduler {

    private final Scheduler scheduler;

    public ViewScheduler(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public Worker createWorker() {
        return scheduler.createWorker();
    }

}
