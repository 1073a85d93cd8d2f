/*
 * Asks the scheduler's uploader to schedule work for one transport context as the next attempt.
 */
package app.scheduling;

import app.callback.ResultProvider;

import app.metrics.TransportContext;

public final class ScheduleJobTask implements ResultProvider.ResultBlock {

    public final BgChangeFragment scheduler;

    public final TransportContext transportContext;

    public final int attemptNumber;

    public ScheduleJobTask(
            final BgChangeFragment scheduler, TransportContext transportContext, int attemptNumber) {
        this.scheduler = scheduler;
        this.transportContext = transportContext;
        this.attemptNumber = attemptNumber;
    }

    @Override
    public final Object get() {
        // The count is raised by one first, so a task built with attempt 0 schedules attempt 1;
        // get returns null.
        this.scheduler.uploader.schedule(transportContext, 1 + attemptNumber);
        return null;
    }
}
