/*
 * Callback given a page index and a sensor axis that drives the box shuffle: it may count an extra
 * pending shuffle, starts the shuffle animation on every call, and logs an analytics shuffle event
 * only for page index 1.
 */
package app.albumedit;

import analytics.AnalyticsLogger;
import app.backup2.ShakeDetector;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.Unit;

public final class PageChangeHandler extends Lambda implements Function2 {
    public final BoxViewFragment fragment;

    public PageChangeHandler(BoxViewFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object page, Object direction) {
        int pageIndex = ((Number) page).intValue();
        ShakeDetector.SensorAxis axis = (ShakeDetector.SensorAxis) direction;
        Intrinsics.checkNotNullParameter(axis, "direction");
        BoxViewFragment fragment = this.fragment;
        boolean animating = fragment.animationInProgress;
        int i1 = 1;
        // pendingShuffleCount grows only when an animation is already running and the index is 3
        // or more; for example index 4 during an animation adds one, while index 2 adds none.
        if (animating && pageIndex >= 3) {
            fragment.pendingShuffleCount++;
        }
        fragment.runShuffleAnimation();
        if (pageIndex == 1) {
            if (Intrinsics.areEqual(fragment.getImageHistoryType(), "gallery")) {
                Lazy lazyInstance = AnalyticsLogger.lazyInstance;
                AnalyticsLogger logger = AnalyticsLogger.InstanceAccessor.get();
                // Axis ordinal 1 keeps the third log argument at 1; any other ordinal sends 2.
                switch (axis.ordinal()) {
                    case 1:
                        break;
                    default:
                        i1 = 2;
                        break;
                }
                logger.getClass();
                AnalyticsLogger.logLibraryShuffleBox(2, i1);
            } else {
                Integer type = fragment.getAlbum().albumEntity.type;
                String uuid = fragment.getAlbum().albumEntity.uuid;
                // Album type 1 is logged as "fav"; otherwise String.valueOf turns a null uuid into
                // the text "null".
                String target = type == null || type.intValue() != 1 ? String.valueOf(uuid) : "fav";
                Lazy lazyInstance = AnalyticsLogger.lazyInstance;
                AnalyticsLogger logger = AnalyticsLogger.InstanceAccessor.get();
                switch (axis.ordinal()) {
                    case 1:
                        break;
                    default:
                        i1 = 2;
                        break;
                }
                logger.getClass();
                AnalyticsLogger.logAlbumShuffleBox(target, 2, i1);
            }
        }
        return Unit.INSTANCE;
    }
}
