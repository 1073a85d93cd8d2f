/*
 * Runs one of four jobs chosen by kind, each set up by its own constructor. Kinds 0 and 1 fill a
 * LogRecord with app name, version, label, tag and the system language tags, which are cached once
 * per dispatcher class, attach it to the event and send the event through the dispatcher's
 * transport. Kind 0 uses the LogDispatcher types and kind 1 the Alt types. Kind 2 asks the
 * analytics service to bundle an EventParcel and hands the bytes, or null, to a receiver. Kind 3
 * and any other kind build an "_err" event from a Bundle and log it through the relay's owning
 * runtime.
 */
package app.cache;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.u0_2;

import java.util.Arrays;
import java.util.Locale;

import analytics.AnalyticsClient;
import analytics.AnalyticsHost;
import analytics.AnalyticsLog;
import analytics.AnalyticsRuntime;
import analytics.AnalyticsService;
import analytics.AnalyticsUtils;
import analytics.EventParcel;
import common.Checks;
import common.Marker;
import eventlog.AltArrayBackedList;
import eventlog.AltEventContent;
import eventlog.AltEventType;
import eventlog.AltImmutableList;
import eventlog.AltListCursor;
import eventlog.AltLogDispatcher;
import eventlog.AltLogEvent;
import eventlog.AltLogEventImpl;
import app.encoding.LoggerHolder;
import locales.ConfigurationLocales;
import locales.LocaleListWrapper;
import locales.PlatformLocaleList;
import relay.EventRelay;
import runtime.Markers;
import time.SystemClockSource;

public final class SwitchTask implements Runnable {
    public final int kind;
    public final Object second;
    public final String name;
    public final Object value;
    public final Object first;

    /**
     * Used for kinds 0 and 1: second is the dispatcher, value the log event, first the event type
     * and name the tag stored in the record.
     */
    public SwitchTask(Object second, Object value, Enum first, String name, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.value = value;
        this.name = name;
    }

    /**
     * Kind 2: the client's service bundles event under name, and the result goes to receiver.
     */
    public SwitchTask(AnalyticsClient client, EventParcel event, String name, u0_2 receiver) {
        this.kind = 2;
        this.first = client;
        this.second = event;
        this.name = name;
        this.value = receiver;
    }

    /**
     * Kind 3: second is fixed to the event name "_err", the bundle gives its parameters and name
     * is passed on to logEvent.
     */
    public SwitchTask(EventRelay eventRelay, String name, Bundle bundle) {
        this.kind = 3;
        this.first = eventRelay;
        this.name = name;
        this.second = "_err";
        this.value = bundle;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        // i feeds record.level as i & Integer.MAX_VALUE, which clears the sign bit, so 10 stays
        // 10; j indexes the locales and v flags a usable label.
        int i = 10;
        int j = 0;
        int v = 0;
        switch (kind) {
            case 0: {
                LogDispatcher dispatcher = (LogDispatcher) this.second;
                LogEvent event = (LogEvent) this.value;
                EventType type = (EventType) this.first;
                String tag = this.name;
                // getClass() makes a null dispatcher fail with NullPointerException before
                // anything is changed.
                dispatcher.getClass();
                LogEventImpl eventImpl = (LogEventImpl) event;
                EventPayload payload = eventImpl.payload;
                // The payload is changed in place, so the event's type is overwritten before the
                // record is attached.
                payload.eventType = type;
                EventContent content = (EventContent) payload.content;
                // Label falls back to "NA" when content is null or its label is null or empty;
                // e.g. "" gives "NA" and "home" gives "home".
                String label = "NA";
                if (content != null) {
                    String contentLabel = content.label;
                    v = 1;
                    int i2 = ExternalLinkOpener.ZERO;
                    if (contentLabel == null || contentLabel.isEmpty()) {
                        v = 0;
                    }
                    if (v != 0) {
                        Checks.requireNonNull(contentLabel);
                        label = contentLabel;
                    }
                }
                LogRecord record = new LogRecord();
                record.appName = dispatcher.appName;
                record.appVersion = dispatcher.appVersion;
                // The class lock lets only one task build the language list at a time; here the
                // list is only built while cachedLanguages is null, and later runs reuse it.
                synchronized (LogDispatcher.class) {
                    if (LogDispatcher.cachedLanguages == null) {
                        LocaleList localeList = ConfigurationLocales.getLocales(Resources.getSystem().getConfiguration());
                        LocaleListWrapper localeListWrapper;
                        localeListWrapper = new LocaleListWrapper(new PlatformLocaleList(localeList));
                        // Collects one language tag per locale, in list order, into a growing
                        // array that starts with 4 slots.
                        Object[] tags = new Object[4];
                        int i2 = 0;
                        while (j < localeListWrapper.impl.size()) {
                            Locale currentLocale = localeListWrapper.impl.get(j);
                            Marker marker = Markers.DEFAULT;
                            String language = currentLocale.toLanguageTag();
                            language.getClass();
                            int i3 = i2 + 1;
                            int length = tags.length;
                            // When full, capacity grows by half plus one: 4 becomes 7, then 11. If
                            // that were still short, twice the highest one-bit of needed - 1 is
                            // used, and a negative size from overflow is clamped to
                            // Integer.MAX_VALUE.
                            if (length < i3) {
                                int i4 = length >> 1;
                                int i5 = length + i4 + 1;
                                if (i5 < i3) {
                                    int highestOneBit = Integer.highestOneBit(i3 - 1);
                                    i5 = highestOneBit + highestOneBit;
                                }
                                if (i5 < 0) {
                                    i5 = Integer.MAX_VALUE;
                                }
                                tags = Arrays.copyOf(tags, i5);
                            }
                            tags[i2] = language;
                            j++;
                            i2 = i3;
                        }
                        ListCursor emptyCursor = AlbumTextWatcher.EMPTY_CURSOR;
                        // With no locales the shared EMPTY list is used; otherwise the list is
                        // built from the array and the count i2 of filled slots.
                        ArrayBackedList languages = ArrayBackedList.EMPTY;
                        if (i2 != 0) {
                            languages = new ArrayBackedList(tags, i2);
                        }
                        LogDispatcher.cachedLanguages = languages;
                    }
                }
                record.languages = LogDispatcher.cachedLanguages;
                record.enabled = Boolean.valueOf(true);
                record.label = label;
                record.tag = tag;
                // A present versionOverride wins; otherwise versionSource supplies the version.
                String version = dispatcher.versionOverride.isPresent() ? (String) dispatcher.versionOverride.get() : dispatcher.versionSource.get();
                record.version = version;
                record.level = i & Integer.MAX_VALUE;
                record.mode = dispatcher.mode;
                // The record must be attached before transport.send so that the sent event carries
                // it.
                eventImpl.record = record;
                dispatcher.transport.send(event);
                return;
            }
            // Same steps as kind 0 with the Alt types; AltLogDispatcher has its own lock and
            // cache, so the two language lists are built separately.
            case 1: {
                AltLogDispatcher dispatcher = (AltLogDispatcher) this.second;
                AltLogEvent event = (AltLogEvent) this.value;
                AltEventType type = (AltEventType) this.first;
                String tag = this.name;
                dispatcher.getClass();
                AltLogEventImpl eventImpl = (AltLogEventImpl) event;
                TaggedPayload payload = eventImpl.payload;
                payload.eventType = type;
                AltEventContent content = (AltEventContent) payload.content;
                String label = "NA";
                if (content != null) {
                    String contentLabel = content.label;
                    int i6 = LoggerHolder.DEFAULT_FLAGS;
                    // Same rule as kind 0: a null or empty label leaves "NA".
                    int i9 = (contentLabel == null || contentLabel.isEmpty()) ? 0 : 1;
                    if (i9 != 0) {
                        Checks.requireNonNull(contentLabel);
                        label = contentLabel;
                    }
                }
                LogRecord record = new LogRecord();
                record.appName = dispatcher.appName;
                record.appVersion = dispatcher.appVersion;
                synchronized (AltLogDispatcher.class) {
                    if (AltLogDispatcher.cachedLanguages == null) {
                        LocaleList localeList = ConfigurationLocales.getLocales(Resources.getSystem().getConfiguration());
                        LocaleListWrapper localeListWrapper;
                        localeListWrapper = new LocaleListWrapper(new PlatformLocaleList(localeList));
                        Object[] tags = new Object[4];
                        int i7 = 0;
                        while (j < localeListWrapper.impl.size()) {
                            Locale currentLocale = localeListWrapper.impl.get(j);
                            Marker marker = Markers.DEFAULT;
                            String language = currentLocale.toLanguageTag();
                            language.getClass();
                            int i8 = i7 + 1;
                            int length = tags.length;
                            if (length < i8) {
                                int i9 = length >> 1;
                                int i10 = length + i9 + 1;
                                if (i10 < i8) {
                                    int highestOneBit = Integer.highestOneBit(i8 - 1);
                                    i10 = highestOneBit + highestOneBit;
                                }
                                if (i10 < 0) {
                                    i10 = Integer.MAX_VALUE;
                                }
                                tags = Arrays.copyOf(tags, i10);
                            }
                            tags[i7] = language;
                            j++;
                            i7 = i8;
                        }
                        AltListCursor emptyCursor = AltImmutableList.EMPTY_CURSOR;
                        AltArrayBackedList languages = AltArrayBackedList.EMPTY;
                        if (i7 != 0) {
                            languages = new AltArrayBackedList(tags, i7);
                        }
                        AltLogDispatcher.cachedLanguages = languages;
                    }
                }
                record.languages = AltLogDispatcher.cachedLanguages;
                record.enabled = Boolean.valueOf(true);
                record.label = label;
                record.tag = tag;
                String version = dispatcher.versionOverride.isPresent() ? (String) dispatcher.versionOverride.get() : dispatcher.versionSource.get();
                record.version = version;
                record.level = Integer.MAX_VALUE & i;
                record.mode = dispatcher.mode;
                eventImpl.record = record;
                dispatcher.transport.send(event);
                return;
            }
            // Once the try is entered, the finally block hands bundled to deliverBytes whatever
            // happens, so the receiver gets null when the service is missing or the call throws.
            case 2: {
                u0_2 receiver = (u0_2) this.value;
                AnalyticsClient client = (AnalyticsClient) this.first;
                byte[] bundled = null;
                try {
                    AnalyticsService service = client.service;
                    // Without a connected service nothing is sent; only an error is logged.
                    if (service == null) {
                        AnalyticsLog log = ((AnalyticsHost) client.host).log;
                        AnalyticsHost.ensureLog(log);
                        log.errorLog.log("Discarding data. Failed to send event to service to bundle");
                    } else {
                        bundled = service.bundleEvent((EventParcel) this.second, this.name);
                        // Activity is recorded only after bundleEvent returns.
                        client.recordActivity();
                    }
                } catch (RemoteException e) {
                    AnalyticsLog log = ((AnalyticsHost) client.host).log;
                    AnalyticsHost.ensureLog(log);
                    log.errorLog.logWithArg("Failed to send event to the service to bundle", e);
                } finally {
                    AnalyticsUtils utils = ((AnalyticsHost) client.host).utils;
                    AnalyticsHost.ensureUtils(utils);
                    utils.deliverBytes(receiver, bundled);
                }
                return;
            }
            // Kind 3 and any kind other than 0, 1 and 2 land here, so first must be an EventRelay
            // whose owner is an AnalyticsRuntime.
            default: {
                EventRelay eventRelay = (EventRelay) this.first;
                AnalyticsUtils utils = ((AnalyticsRuntime) eventRelay.owner).getUtils();
                String eventName = (String) this.second;
                Bundle params = (Bundle) this.value;
                ((SystemClockSource) ((AnalyticsRuntime) eventRelay.owner).getClock()).getClass();
                // The event gets origin "auto", the current wall-clock time in milliseconds and
                // false as its last flag.
                EventParcel event = utils.createEvent(eventName, params, "auto", System.currentTimeMillis(), false);
                AnalyticsRuntime analyticsRuntime = (AnalyticsRuntime) eventRelay.owner;
                Checks.requireNonNull(event);
                // this.name goes to logEvent as the second argument, next to the "_err" event.
                analyticsRuntime.logEvent(event, this.name);
                return;
            }
        }
    }
}
