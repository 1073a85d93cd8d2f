/*
 * Computes a retry delay from a subclass-supplied clock and a per-key table of delay, maximum
 * delay and job constraint flags.
 */
package app.scheduling;

import java.util.Map;
import java.util.Set;

import time.Clock;

import transport.CalendarViewModel;

public abstract class SchedulerConfigBase {

    public abstract Clock getClock();

    public abstract Map<CalendarViewModel, Value> getValues();

    // Exponential backoff on the configured delay, bounded by the configured maximum delay.
    public final long computeDelay(CalendarViewModel priority, long nbEvents, int attemptNumber) {
        long now = getClock().getTime();
        // A key with no entry yields null here, and the next line then throws
        // NullPointerException.
        Value config = getValues().get(priority);
        long delaySlice = config.getDelay() > 1 ? config.getDelay() : 2;
        // On attempt 1 the log's argument is 0, so its log is negative infinity, the ratio is -0.0
        // and the factor falls back to 1, which leaves just the configured delay. With delay 1000
        // on attempt 2, the factor is 4/3 and the delay is about 4000 before clamping.
        double delayVariance = Math.max(1, Math.log(10000) / Math.log(delaySlice * (attemptNumber - 1)));
        long newDelay = (long) (config.getDelay() * Math.pow(3,  (attemptNumber - 1)) * delayVariance);
        return Math.min(Math.max(newDelay, nbEvents - now), config.getMaxDelay());
    }

    public enum JobConstraint {
        NETWORK_UNMETERED,
        DEVICE_IDLE,
        DEVICE_CHARGING,
    }

    public abstract static class Value {

        public abstract long getDelay();

        public abstract long getMaxDelay();

        public abstract Set<JobConstraint> getFlags();

        public abstract static class Builder {
        }
    }
}
