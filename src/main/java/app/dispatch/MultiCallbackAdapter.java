/*
 * One adapter that serves many callback interfaces. Only apply and fromBundle branch on the type
 * passed in, and the other methods act the same for every instance. Most methods forward straight
 * to a library factory or static helper, or ignore their input and return a fixed value.
 */
package app.dispatch;

import android.content.Context;
import android.database.Cursor;
import android.hardware.camera2.TotalCaptureResult;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.StarRating;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaChunkExtractor;
import com.google.android.exoplayer2.source.hls.MediaParserHlsMediaChunkExtractor;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.firebase.components.ComponentRegistrar;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class MultiCallbackAdapter implements p.a_2, i7.q.a_2, Bundleable.Creator, Consumer, DrmSessionManager.DrmSessionReference, ChunkExtractor.Factory, HlsExtractorFactory, md.f_2.a_2, db.h_2, mb.a_2.a_3, y6.e_2, f9.c_2, f9.i {
    /**
     * Chooses the branch taken in apply and fromBundle, and is fixed at construction.
     */
    public final int type;

    public MultiCallbackAdapter(int type) {
        this.type = type;
    }

    @Override
    public final List a(ComponentRegistrar componentRegistrar) {
        // Returns the registrar's component list as the registrar itself reports it.
        return componentRegistrar.getComponents();
    }

    /**
     * The object must be a DRM EventDispatcher, and it is told the keys were removed.
     */
    @Override
    public final void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRemoved();
    }

    @Override
    public final Object apply(Object obj) {
        // Type 0 returns FALSE for any capture result, type 2 returns q0() of an n2.b_2, and type
        // 4 always throws. Type 5 tests a cursor, and any other type, including 1 and 3, returns
        // the input cast to byte[].
        switch (this.type) {
            case 0: {
                TotalCaptureResult result = (TotalCaptureResult) obj;
                return Boolean.FALSE;
            }
            case 2:
                return ((n2.b_2) obj).q0();
            case 4: {
                Throwable cause = (Throwable) obj;
                y6.b_2 config = i7.q.v;
                // This branch never returns a value, and the incoming throwable becomes the cause
                // of the lock timeout.
                throw new SynchronizationException("Timed out while trying to acquire the lock.", cause);
            }
            case 5: {
                Cursor cursor = (Cursor) obj;
                y6.b_2 config = i7.q.v;
                // A cursor with 0 rows gives FALSE, and one with 3 rows gives TRUE.
                return Boolean.valueOf(cursor.getCount() > 0);
            }
            default:
                return (byte[]) obj;
        }
    }

    @Override
    public final Object b(JsonReader jsonReader) throws IOException {
        // JSON parsing is handed to mb.a_2.b.
        return mb.a_2.b(jsonReader);
    }

    @Override
    public final String c(Context context) {
        // The features are tested in a fixed order: television, watch, automotive, embedded. The
        // first one present wins, so a device reporting both television and automotive gives "tv",
        // and a device with none gives an empty string.
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "";
    }

    @Override // com.google.android.exoplayer2.drm.DrmSessionManager.DrmSessionReference
    public final void release() {
        // Release does no per-instance work and only calls the static d() on DrmSessionReference.
        DrmSessionManager.DrmSessionReference.d();
    }

    @Override
    public final Object then(f9.j_2 task) {
        Object value = xc.j_2.c;
        // The boxed Integer 403 is returned for every task.
        return 403;
    }

    @Override
    public final f9.j_2 then(Object obj) {
        od.e_2 entry = (od.e_2) obj;
        // Whatever the entry, the result is f9.m_2.e(null).
        return f9.m_2.e(null);
    }

    @Override // com.google.android.exoplayer2.source.hls.HlsExtractorFactory
    public final HlsMediaChunkExtractor createExtractor(Uri uri, Format format, List list, TimestampAdjuster timestampAdjuster, Map map, ExtractorInput extractorInput, PlayerId playerId) throws IOException {
        // Every argument goes unchanged to the MediaParser-based HLS extractor factory.
        return MediaParserHlsMediaChunkExtractor.a(uri, format, list, timestampAdjuster, map, extractorInput, playerId);
    }

    @Override // com.google.android.exoplayer2.source.chunk.ChunkExtractor.Factory
    public final ChunkExtractor createProgressiveMediaExtractor(int i, Format format, boolean z, List list, TrackOutput trackOutput, PlayerId playerId) {
        // Every argument goes unchanged to BundledChunkExtractor's factory.
        return BundledChunkExtractor.a(i, format, z, list, trackOutput, playerId);
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // Type 6 restores a LiveConfiguration, 7 a PositionInfo, 8 a StarRating and 9 a
        // Tracks.Group. Any other type restores an AdGroup.
        switch (this.type) {
            case 6:
                return MediaItem.LiveConfiguration.a(bundle);
            case 7:
                return Player.PositionInfo.a(bundle);
            case 8:
                return StarRating.b(bundle);
            case 9:
                return Tracks.Group.a(bundle);
            default:
                return AdPlaybackState.AdGroup.a(bundle);
        }
    }
}
