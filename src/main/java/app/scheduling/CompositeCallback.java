/*
 * Bundles an int tag and two untyped slots so that one class can act as any of six callback
 * interfaces: a track-info factory, a result block, a listener-set event, an in-app message
 * display, a plain action and a result listener. Each interface method casts first and second to
 * the types it needs. The object must therefore be built with the pair that matches the interface
 * it is handed to, or the cast throws ClassCastException when that method runs. Only invoke reads
 * the tag.
 */
package app.scheduling;

import android.app.Activity;

import app.callback.ResultProvider;

import app.metrics.TransportContext;

import callbacks.Action;

import campaigns.CachedResponse;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.protobuf.u_2;

import diagnostics.DisplayLogger;

import display.InAppDisplay;

import events.DisplayCallbacks;
import events.EventType;
import events.MetricEvent;

import java.util.HashMap;
import java.util.List;

import messaging.AlbumTextWatcher;
import messaging.CacheClient;
import messaging.MetricsLogger;

import model.EventPayload;

import tasks.ResultListener;

import transport.TransportEvent;
import transport.TransportSender;

public final class CompositeCallback implements
        ResultProvider.ResultBlock,
        ListenerSet.Event,
        DefaultTrackSelector.TrackInfo.Factory,
        FirebaseInAppMessagingDisplay,
        Action,
        ResultListener {
    /**
     * Chooses the branch in invoke. Values 1, 2 and 3 each pick a fixed call, and every other
     * value, including 0 and negatives, falls to the exception branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public CompositeCallback(final int kind, final Object first, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Passes the stored selector parameters (first) and a String (second) to the static helper,
     * with the renderer index, group and support flags unchanged, and returns the list it builds.
     */
    @Override
    public List create(int rendererIndex, TrackGroup trackGroup, int[] formatSupport) {
        return DefaultTrackSelector.d(
                (DefaultTrackSelector.Parameters) first,
                (String) second,
                rendererIndex,
                trackGroup,
                formatSupport);
    }

    @Override
    public Object get() {
        // Reports whether the scheduler's store still holds pending events for this transport
        // context; the boolean comes back boxed as the Object result.
        BgChangeFragment scheduler = (BgChangeFragment) this.first;
        TransportContext transportContext = (TransportContext) this.second;
        return scheduler.store.hasPendingEvents(transportContext);
    }

    @Override
    public void invoke(Object listener) {
        // The listener arrives untyped and is cast in each branch; first is always the event time,
        // while the type of second depends on kind.
        switch (this.kind) {
            case 1: {
                DefaultAnalyticsCollector.m(
                        (AnalyticsListener.EventTime) first,
                        (DeviceInfo) second,
                        (AnalyticsListener) listener);
                break;
            }
            case 2: {
                DefaultAnalyticsCollector.L(
                        (AnalyticsListener.EventTime) first,
                        (AudioAttributes) second,
                        (AnalyticsListener) listener);
                break;
            }
            case 3: {
                DefaultAnalyticsCollector.l(
                        (AnalyticsListener.EventTime) first,
                        (DecoderCounters) second,
                        (AnalyticsListener) listener);
                break;
            }
            // Any unmatched kind lands here, so second must be an Exception; kind 0 with a
            // DeviceInfo in second fails on the cast.
            default: {
                DefaultAnalyticsCollector.o0(
                        (AnalyticsListener.EventTime) first,
                        (Exception) second,
                        (AnalyticsListener) listener);
                break;
            }
        }
    }

    @Override
    public void run() {
        ((CacheClient) this.first).cachedResponse = (CachedResponse) this.second;
    }

    @Override
    public void displayMessage(
            EventPayload messagesProto, DisplayCallbacks callbacks) {
        InAppDisplay host = (InAppDisplay) this.first;
        Activity activity = (Activity) this.second;
        // Only one message is shown at a time: a held message or an active display causes the new
        // trigger to be logged and dropped, not queued.
        if (host.currentMessage != null || host.displayState.active) {
            DisplayLogger.log("Active FIAM exists. Skipping trigger");
        } else {
            host.currentMessage = messagesProto;
            host.callbacks = callbacks;
            host.show(activity);
        }
    }

    @Override
    public void onResult(Object state) {
        MetricsLogger safe = (MetricsLogger) this.first;
        EventPayload messagesProto = (EventPayload) this.second;
        String eventName = (String) state;
        HashMap mappings = MetricsLogger.mappings;
        EventType event = EventType.CLICK_EVENT_TYPE;
        // Builds a click metric for the message and event name (state is cast to String), calls w
        // on the builder before setting the type, then serialises the built MetricEvent and passes
        // the bytes to the engagement logger's sender.
        u_2.a_2 log = safe.createEventBuilder(messagesProto, eventName);
        log.w();
        MetricEvent.setEventType((MetricEvent) log.r, event);
        byte[] bytes = (((MetricEvent) log.u()).toByteArray());
        ((TransportSender) ((AlbumTextWatcher) safe.engagementLogger).sender)
                .send(TransportEvent.fromBytes(bytes));
    }
}
