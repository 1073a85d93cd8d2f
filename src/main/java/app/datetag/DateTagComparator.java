package app.datetag;

import app.database.DateTagEntity;

import java.util.Comparator;
import java.util.Date;

/** Orders the earlier date tags by when they were last used, the latest first. */
public final class DateTagComparator implements Comparator<DateTagEntity> {
    @Override
    public int compare(DateTagEntity first, DateTagEntity second) {
        return Long.compare(time(second.lastModifiedDate), time(first.lastModifiedDate));
    }

    private static long time(Date date) {
        return date != null ? date.getTime() : 0L;
    }
}
