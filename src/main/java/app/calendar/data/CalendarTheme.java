/*
 * Holds five colour ints for a calendar's title, stroke, day text, week text and disabled day
 * text, compared and hashed as a value. Nothing is validated, so any int is stored.
 */
package app.calendar.data;

public final class CalendarTheme {
    public final int titleColor;
    public final int strokeColor;
    public final int dayTextColor;
    public final int weekTextColor;
    public final int dayDisabledTextColor;

    public CalendarTheme(int titleColor, int strokeColor, int dayTextColor, int weekTextColor, int dayDisabledTextColor) {
        this.titleColor = titleColor;
        this.strokeColor = strokeColor;
        this.dayTextColor = dayTextColor;
        this.weekTextColor = weekTextColor;
        this.dayDisabledTextColor = dayDisabledTextColor;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CalendarTheme)) {
            return false;
        }
        // All five ints must match; the order of checks only decides which mismatch ends the
        // comparison first.
        CalendarTheme calendarTheme = (CalendarTheme) other;
        if (this.titleColor != calendarTheme.titleColor) {
            return false;
        }
        if (this.strokeColor != calendarTheme.strokeColor) {
            return false;
        }
        if (this.dayTextColor != calendarTheme.dayTextColor) {
            return false;
        }
        if (this.weekTextColor != calendarTheme.weekTextColor) {
            return false;
        }
        if (this.dayDisabledTextColor != calendarTheme.dayDisabledTextColor) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Since Integer.hashCode returns its argument, the fold starts at titleColor * 31;
        // strokeColor, dayTextColor and weekTextColor are then combined through a_2.d, and
        // dayDisabledTextColor is added last.
        return Integer.hashCode(this.dayDisabledTextColor) + android.support.v4.media.session.a_2.d(this.weekTextColor, android.support.v4.media.session.a_2.d(this.dayTextColor, android.support.v4.media.session.a_2.d(this.strokeColor, Integer.hashCode(this.titleColor) * 31, 31), 31), 31);
    }

    public final String toString() {
        // Appends each label and value in field order; the last colour and closing parenthesis go
        // through a_2.f, whose result is returned.
        StringBuilder builder = new StringBuilder("CalendarTheme(titleColor=");
        builder.append(this.titleColor);
        builder.append(", strokeColor=");
        builder.append(this.strokeColor);
        builder.append(", dayTextColor=");
        builder.append(this.dayTextColor);
        builder.append(", weekTextColor=");
        builder.append(this.weekTextColor);
        builder.append(", dayDisabledTextColor=");
        return androidx.fragment.app.a_2.f(builder, this.dayDisabledTextColor, ")");
    }
}
