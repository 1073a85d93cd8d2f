/*
 * One adapter that serves many callback interfaces. The type passed in picks the branch in apply
 * and fromBundle, and every other method ignores it. These methods forward to library factories or
 * helpers, or return fixed values.
 */
package app.dispatch;

import android.content.Context;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Bundle;
import android.util.JsonReader;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Rating;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.source.chunk.MediaParserChunkExtractor;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseCommonRegistrar;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import app.dispatch.c0_2;

public final class ResultCallbackAdapter implements c0_2.e_2.a_2, p.a_2, ListenerSet.Event, Bundleable.Creator, Consumer, ChunkExtractor.Factory, TextInputLayout.f_2, md.f_2.a_2, rc.a_2.a_3, mb.a_2.a_3, y6.e_2, f9.i {
    /**
     * Chooses the branch in apply and fromBundle, and is fixed at construction.
     */
    public final int type;

    public ResultCallbackAdapter(int type) {
        this.type = type;
    }

    /**
     * Events passed to e are ignored.
     */
    @Override
    public final void e(rc.b_2 event) {
    }

    @Override
    public final boolean a(TotalCaptureResult totalCaptureResult) {
        // The capture-result check is handed to c0_2.a with its flag set to true.
        return c0_2.a(totalCaptureResult, true);
    }

    /**
     * The object must be a DRM EventDispatcher, and it is told the keys were loaded.
     */
    @Override
    public final void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).drmKeysLoaded();
    }

    @Override
    public final Object apply(Object obj) {
        // Type 2 returns A0() of an n2.b_2 and type 3 returns z() of an n2.f_2. Every other type
        // treats the input as a yc.b_2 report and returns its encoded bytes.
        switch (this.type) {
            case 2:
                return ((n2.b_2) obj).A0();
            case 3:
                return ((n2.f_2) obj).z();
            default: {
                yc.b_2 report = (yc.b_2) obj;
                report.getClass();
                yb.h_2 encoder = xc.r_2.a;
                encoder.getClass();
                // The report is encoded into memory with the encoder held in xc.r_2.a.
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                try {
                    encoder.a(report, stream);
                } catch (IOException e) {
                    // Writing into memory is not expected to fail.
                }
                // If the encoder throws an IOException, the bytes written before it are still
                // returned.
                return stream.toByteArray();
            }
        }
    }

    @Override
    public final Object b(JsonReader jsonReader) throws IOException {
        return mb.a_2.b(jsonReader);
    }

    @Override
    public final String c(Context context) {
        // The package manager returns null for the installer name when no installer is recorded.
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // A null installer gives an empty string, and any other name passes through
        // FirebaseCommonRegistrar.a.
        return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
    }

    public final boolean d(androidx.camera.core.impl.r_2.a_2 state) {
        // True only when both d and c are set on the state.
        return state.d && state.c;
    }

    @Override // com.google.android.exoplayer2.source.chunk.ChunkExtractor.Factory
    public final ChunkExtractor createProgressiveMediaExtractor(int trackType, Format format, boolean enableEventMessageTrack, List list, TrackOutput trackOutput, PlayerId playerId) {
        // Every argument goes unchanged to MediaParserChunkExtractor's factory.
        return MediaParserChunkExtractor.a(trackType, format, enableEventMessageTrack, list, trackOutput, playerId);
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // Type 5 restores a RequestMetadata and 6 a Rating. Any other type restores a VideoSize.
        switch (this.type) {
            case 5:
                return MediaItem.RequestMetadata.a(bundle);
            case 6:
                return Rating.a(bundle);
            default:
                return VideoSize.a(bundle);
        }
    }

    @Override
    public final f9.j_2 then(Object obj) {
        com.google.firebase.remoteconfig.internal.b_2.a_2 fetchResponse = (com.google.firebase.remoteconfig.internal.b_2.a_2) obj;
        // The fetch response is ignored, and the result is f9.m_2.e(null).
        return f9.m_2.e(null);
    }

    /**
     * Each listener passed in is told that a seek was processed.
     */
    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onSeekProcessed();
    }
}
