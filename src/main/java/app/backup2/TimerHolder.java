/*
 * Holds one mutable Timer reference, which is null until assigned.
 */
package app.backup2;

import java.util.Timer;

public final class TimerHolder {
    public Timer timer;
}
