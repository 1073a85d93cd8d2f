package app.scanner.actions;

import com.elsadex.weldevikUP.ui.scanner.BelleNorActivity;
import com.elsadex.weldevikUP.util.wrapper.WeldevikScanResult;
import com.elsadex.weldevikUP.util.wrapper.PhotoScanManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Scan-result callback. The first argument must be a Number and is ignored. The second must be a
 * non-null WeldevikScanResult, otherwise a cast or null check throws.
 */
public final class ScanResultHandler extends Lambda implements Function2 {
    public final BelleNorActivity activity;

    public ScanResultHandler(BelleNorActivity belleNorActivity) {
        super(2);
        this.activity = belleNorActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        ((Number) obj).intValue();
        WeldevikScanResult weldevikScanResult = (WeldevikScanResult) obj1;
        Intrinsics.checkNotNullParameter(weldevikScanResult, "weldevikScanResult");
        // Scanning is switched off before the result is handed to the activity.
        PhotoScanManager.Companion.getShared().setScanning(false);
        BelleNorActivity.handleScanResult(this.activity, weldevikScanResult);
        return Unit.INSTANCE;
    }
}
