/*
 * Runnable for two splash jobs, chosen by taskType. Type 0 resets the app-private temp directory:
 * it deletes its Param and data entries and unpacks the bundled data.zip asset into it, logging
 * any failure instead of throwing. Any other type shows dialogPrivacyPolicy unless it is already
 * showing.
 */
package app.splash;

import android.app.Dialog;
import android.content.Context;

import app.backup2.ImageUtils;
import app.logging.Logger;
import com.elsadex.weldevikUP.ui.splash.SplashActivity;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.InputStream;

public final class SplashSetupTask implements Runnable {
    public final int taskType;
    public final SplashActivity activity;

    public SplashSetupTask(SplashActivity splashActivity, int i) {
        this.taskType = i;
        this.activity = splashActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.taskType;
        SplashActivity splashActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = SplashActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                ImageUtils imageUtils = ImageUtils.INSTANCE;
                imageUtils.getClass();
                try {
                    Context applicationContext = splashActivity.getApplicationContext();
                    // With no application context, dir is null and new File(null, name) resolves
                    // the name on its own; checkNotNull below then throws, and the catch logs it.
                    File dir = applicationContext != null ? applicationContext.getDir("temp", 0) : null;
                    File file = new File(dir, "Param");
                    if (file.exists()) {
                        ImageUtils.deleteRecursively(file);
                    }
                    File file2 = new File(dir, "data");
                    // The unzip below runs only when data no longer exists after this delete.
                    if (file2.exists()) {
                        ImageUtils.deleteRecursively(file2);
                    }
                    if (!file2.exists()) {
                        // Mode 2 is AssetManager.ACCESS_STREAMING, which opens the asset for
                        // sequential reading.
                        InputStream open = splashActivity.getResources().getAssets().open("data.zip", 2);
                        Intrinsics.checkNotNullExpressionValue(open, "context.resources.assets\u2026Manager.ACCESS_STREAMING)");
                        Intrinsics.checkNotNull(dir);
                        ImageUtils.unzip(dir, open);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    Logger.logError(2106, String.valueOf(e.getMessage()));
                    return;
                }
            default:
                int i3 = SplashActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                // dialogPrivacyPolicy must be assigned before this runs or an
                // uninitialized-property exception is thrown; a dialog that is already showing is
                // not shown again.
                Dialog dialog = splashActivity.dialogPrivacyPolicy;
                if (dialog != null) {
                    if (!dialog.isShowing()) {
                        Dialog dialog2 = splashActivity.dialogPrivacyPolicy;
                        if (dialog2 != null) {
                            dialog2.show();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("dialogPrivacyPolicy");
                        throw null;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("dialogPrivacyPolicy");
                throw null;
        }
    }
}
