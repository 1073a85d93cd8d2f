package app.converter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Room type converter for the date columns: a Date is stored as ISO text, which sorts and compares
 * in time order, so the BETWEEN and ORDER BY queries on these columns work on the text.
 * g/fromDate/toDbString write, h/toDate/fromDbString read; null stays null.
 */
public final class DateConverter {

    private static final String FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS";

    public DateConverter(int unused) {
    }

    public static String fromDate(Date date) {
        return date == null ? null : new SimpleDateFormat(FORMAT, Locale.US).format(date);
    }

    public static Date toDate(String value) {
        if (value == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(FORMAT, Locale.US).parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String g(Date date) {
        return fromDate(date);
    }

    public static Date h(String value) {
        return toDate(value);
    }

    public static String toDbString(Date date) {
        return fromDate(date);
    }

    public static Date fromDbString(String value) {
        return toDate(value);
    }
}
