/*
 * Holds a fixed pair of clock and per-key value map behind the abstract getters that
 * SchedulerConfigBase uses to compute delays, and adds value-style equality, hashing and a
 * readable string.
 */
package app.scheduling;

import java.util.Map;

import time.Clock;

import transport.CalendarViewModel;

public final class SchedulerConfig extends SchedulerConfigBase {

    public final Clock clock;
    public final Map<CalendarViewModel, Value> values;

    public SchedulerConfig(
            Clock clock,
             Map<CalendarViewModel, Value> values) {
        // Both arguments are required and checked in order, so a null clock is reported first even
        // when values is also null; the map is stored as passed.
        if (clock == null) {
            throw new NullPointerException("Null clock");
        } else {
            this.clock = clock;
            if (values == null) {
                throw new NullPointerException("Null values");
            } else {
                this.values = values;
            }
        }
    }

    @Override
    public Clock getClock() {
        return this.clock;
    }

    @Override
    public Map<CalendarViewModel, Value> getValues() {
        return this.values;
    }


    public String toString() {
        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof SchedulerConfigBase) {
            SchedulerConfigBase that = (SchedulerConfigBase) o;
            return this.clock.equals(that.getClock()) && this.values.equals(that.getValues());
        } else {
            return false;
        }
    }

    public int hashCode() {
        // The hash starts from 1 and mixes in clock, then values, each after multiplying by
        // 1000003.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.clock.hashCode();
        h$ *= 1000003;
        h$ ^= this.values.hashCode();
        return h$;
    }
}
