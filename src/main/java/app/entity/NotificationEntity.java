/*
 * Describes one notification message: its content, an optional title, image, event link and button
 * text, a read flag, a message id, and a UTC timestamp kept as text. The short constructor fills
 * defaults from a bit mask and takes the current time from formatUtcNow, while the full
 * constructor stores its values as given. All fields are final, and equals, hashCode and toString
 * cover all ten of them.
 */
package app.entity;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class NotificationEntity implements Serializable {
    public final int id;
    public final String date;
    public final String title;
    public final String content;
    public final String imageUrl;
    public final String eventType;
    public final String eventUrl;
    public final String buttonTitle;
    public final boolean isRead;
    public final String messageId;

    /**
     * Only date and content are null-checked; every other reference field may be null, and id and
     * isRead are stored exactly as passed.
     */
    public NotificationEntity(final int id, final String date, final String title, final String content, final String imageUrl, final String eventType, final String eventUrl, final String buttonTitle, final boolean isRead, final String messageId) {
        super();
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(content, "content");
        this.id = id;
        this.date = date;
        this.title = title;
        this.content = content;
        this.imageUrl = imageUrl;
        this.eventType = eventType;
        this.eventUrl = eventUrl;
        this.buttonTitle = buttonTitle;
        this.isRead = isRead;
        this.messageId = messageId;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public NotificationEntity(final String title, final String content, final String imageUrl, final String eventType, final String eventUrl, final String buttonTitle, final String messageId, final int mask) {
        // In this constructor id is always 0 and isRead always false, and content has no mask bit,
        // so it is passed through unchanged. The date never comes from the caller: bit 2 supplies
        // the current UTC time. For example, mask 0x12 sets bits 0x10 and 0x02, so the result has
        // a fresh timestamp and a null imageUrl while the other arguments are kept.
        this(0, (mask & 2) != 0 ? formatUtcNow() : null, (mask & 4) != 0 ? null : title, content, (mask & 0x10) != 0 ? null : imageUrl, (mask & 0x20) != 0 ? null : eventType, (mask & 0x40) != 0 ? null : eventUrl, (mask & 0x80) != 0 ? null : buttonTitle, false, (mask & 0x200) != 0 ? null : messageId);
    }

    /**
     * Returns the current instant as text in the pattern yyyy-MM-dd'T'HH:mm:ss.SSS, always in UTC
     * and with no zone suffix, so it reads as year, month, day, a literal T, then the time to the
     * millisecond.
     */
    private static String formatUtcNow() {
        final Date date = new Date();
        // Locale.US keeps the digits ASCII whatever the device's default locale is.
        final Locale locale = Locale.US;
        String formatted;
        Intrinsics.checkNotNullExpressionValue(locale, "US");
        try {
            if (false) {
                throw (ParseException) null;
            }
            // A new formatter is built on each call, so no SimpleDateFormat instance, which is not
            // thread-safe, is shared between callers.
            final DateFormat dateFormat = (DateFormat) (new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", locale));
            final DateFormat dateFo = dateFormat;
            // Without this the formatter would use the default time zone, and timestamps written
            // on devices in different zones would not line up.
            dateFo.setTimeZone(TimeZone.getTimeZone("UTC"));
            formatted = dateFo.format(date);
            Intrinsics.checkNotNullExpressionValue(formatted, "{\n            val dateFo\u2026at.format(this)\n        }");
        } catch (final ParseException e) {
            e.printStackTrace();
            formatted = "";
        }

        return formatted;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NotificationEntity)) {
            return false;
        } else {
            NotificationEntity entity = (NotificationEntity) other;
            // The String fields are compared through Intrinsics.areEqual, which treats two nulls
            // as equal, so optional fields left null on both sides match.
            if (this.id != entity.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.date, entity.date)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, entity.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.content, entity.content)) {
                return false;
            } else if (!Intrinsics.areEqual(this.imageUrl, entity.imageUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.eventType, entity.eventType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.eventUrl, entity.eventUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.buttonTitle, entity.buttonTitle)) {
                return false;
            } else if (this.isRead != entity.isRead) {
                return false;
            } else {
                return Intrinsics.areEqual(this.messageId, entity.messageId);
            }
        }
    }

    public final int hashCode() {
        // Fields are folded in equals order with a factor of 31; each nullable String adds 0 when
        // null, and isRead adds 1 or 0.
        int result = Integer.hashCode(this.id) * 31;
        result = android.support.v4.media.session.a_2.e(this.date, result, 31);
        String title = this.title;
        result = (result + (title == null ? 0 : title.hashCode())) * 31;
        result = android.support.v4.media.session.a_2.e(this.content, result, 31);
        String imageUrl = this.imageUrl;
        result = (result + (imageUrl == null ? 0 : imageUrl.hashCode())) * 31;
        String eventType = this.eventType;
        result = (result + (eventType == null ? 0 : eventType.hashCode())) * 31;
        String eventUrl = this.eventUrl;
        result = (result + (eventUrl == null ? 0 : eventUrl.hashCode())) * 31;
        String buttonTitle = this.buttonTitle;
        result = (result + (buttonTitle == null ? 0 : buttonTitle.hashCode())) * 31;
        result = (result + (this.isRead ? 1 : 0)) * 31;
        String messageId = this.messageId;
        return result + (messageId != null ? messageId.hashCode() : 0);
    }

    /**
     * Prints every field, showing nulls as the text null, in the form NotificationEntity(id=...,
     * date=..., ..., messageId=...).
     */
    public final String toString() {
        final int id = this.id;
        final String date = this.date;
        final String title = this.title;
        final String content = this.content;
        final String imageUrl = this.imageUrl;
        final String eventType = this.eventType;
        final String eventUrl = this.eventUrl;
        final String buttonTitle = this.buttonTitle;
        final boolean isRead = this.isRead;
        final String messageId = this.messageId;
        final StringBuilder builder = new StringBuilder();
        builder.append("NotificationEntity(id=");
        builder.append(id);
        builder.append(", date=");
        builder.append(date);
        builder.append(", title=");
        builder.append(title);
        builder.append(", content=");
        builder.append(content);
        builder.append(", imageUrl=");
        builder.append(imageUrl);
        builder.append(", eventType=");
        builder.append(eventType);
        builder.append(", eventUrl=");
        builder.append(eventUrl);
        builder.append(", buttonTitle=");
        builder.append(buttonTitle);
        builder.append(", isRead=");
        builder.append(isRead);
        builder.append(", messageId=");
        return android.support.v4.media.session.a_2.i(builder, messageId, ")");
    }
}
