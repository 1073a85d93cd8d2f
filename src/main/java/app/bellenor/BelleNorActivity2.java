/*
 * Abstract base activity for behaviour its subclasses share. onResume sets resumed and registers
 * Firebase in-app messaging listeners; onPause clears resumed and disposes scanSubscription if
 * set. READ_PHONE_STATE is requested under code 1005, with answers passed to the
 * onPhonePermissionResult hook, and Baidu init outcomes reach the onBaiduMapInit hook. initOpenCv
 * loads OpenCV from the package or asynchronously, both paths ending in openCvCallback. Static
 * helpers throttle clicks, copy images, post to the main thread, dim touched views and capture
 * screenshots.
 */
package app.bellenor;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.album.events.EventBusHolder;
import app.backup.api.TaggedConsumer;
import app.backup2.DialogFactory;
import app.backup2.DimOnTouchListener;
import app.backup2.FalseCallbackWrapper;
import app.backup2.PhotoUtils;
import app.backup2.TrueCallbackWrapper;
import app.camera.util.ScreenshotRunnable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import app.dispatch.LayoutMode;
import app.events.EventCast;
import app.events.EventFilter;
import app.inappmessaging.InAppMessageListener;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import app.preferences.AppPreferences;
import app.logging.Logger;
import kotlin.collections.CollectionsKt;

import com.elsadex.instaxup.R;

import java.util.Arrays;
import java.util.Collection;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.opencv.android.BaseLoaderCallback;
import org.opencv.android.OpenCVLoader;

public abstract class BelleNorActivity2 extends AppCompatActivity {

    public static final int MODE_NONE = 0;
    public boolean resumed;
    /**
     * Disposed in onPause but not cleared; in RxJava, repeated dispose calls on the same
     * Disposable have no further effect.
     */
    public Disposable scanSubscription;
    /**
     * Uptime in ms of the last click isClickAllowed let through; starts at 0.
     */
    public long lastClickTime;
    /**
     * Read once at construction, so applyTheme misses later preference changes; updateHeartIcon
     * reads the preference on each call.
     */
    public final int themeMode = AppPreferences.Companion.getInstance().getUiMode();
    public final BaseLoaderCallback openCvCallback = new BaseLoaderCallback(this) {
        @Override
        public void onManagerConnected(int status) {
            // initOpenCv passes 0 after loading the bundled library; any other status goes to
            // BaseLoaderCallback's default handling.
            if (status == 0) {
                Log.i("BelleNor", "OpenCV loaded successfully");
            } else {
                super.onManagerConnected(status);
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        this.resumed = false;
        Disposable subscription = this.scanSubscription;
        if (subscription != null) {
            subscription.dispose();
        }
    }

    // Allows at most one click every 1200 ms.
    public static boolean isClickAllowed(BelleNorActivity2 activity) {
        // Rejected clicks leave lastClickTime unchanged: an accepted click at 1000 ms blocks one
        // at 1800 ms (800 < 1200) but allows one at 2300 ms.
        if (SystemClock.elapsedRealtime() - activity.lastClickTime < 1200) {
            return false;
        }
        activity.lastClickTime = SystemClock.elapsedRealtime();
        return true;
    }

    // Copies the image to a uniquely named png in the "weldevikImages" folder.
    public static Uri createTempPngUri(Context context, Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        // A random UUID name keeps repeated calls from overwriting each other's copies; the
        // returned Uri comes from PhotoUtils.copyImageToDir.
        return PhotoUtils.copyImageToDir(context, uri, UUID.randomUUID() + ".png", "weldevikImages");
    }

    public static void postDelayed2(Runnable runnable, long delayMs) {
        // A fresh main-looper Handler runs the runnable on the UI thread after delayMs, whichever
        // thread calls this.
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMs);
    }

    public static void setTouchListeners(View... views) {
        View[] viewsCopy = Arrays.copyOf(views, views.length);
        Intrinsics.checkNotNullParameter(viewsCopy, "view");
        for (View view : viewsCopy) {
            // Each view gets its own DimOnTouchListener, replacing any touch listener it already
            // had; a null element throws.
            view.setOnTouchListener(new DimOnTouchListener());
        }
    }

    public static void captureLayoutScreenshot(Context activity, ConstraintLayout layout, Function1 callback) {
        // View.post queues the ScreenshotRunnable on the UI thread instead of running it inline;
        // every call uses the same file name, tempScreenshot.png.
        layout.post(new ScreenshotRunnable(layout, activity, "tempScreenshot.png", callback, 1));
    }

    public final void applyTheme(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The theme must be set before the content view is inflated to take effect. Mode 1 selects
        // ClassicMode; 0 and every other value select FunMode.
        int mode = LayoutMode.ordinal(this.themeMode);
        if (mode == 0) {
            activity.setTheme(R.style.FunMode);
        } else if (mode != 1) {
            activity.setTheme(R.style.FunMode);
        } else {
            activity.setTheme(R.style.ClassicMode);
        }
    }

    public final void updateHeartIcon() {
        // Without a heartIcon view nothing happens; UI mode 1 picks the fun selector, and any
        // other value picks the classic one.
        ImageView imageView = (ImageView) findViewById(R.id.heartIcon);
        if (imageView != null) {
            if (AppPreferences.Companion.getInstance().getUiMode() == 1) {
                imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.album_heart_icon_fun_selector));
            } else {
                imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.album_heart_icon_classic_selector));
            }
            imageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.resumed = true;
        if (Intrinsics.areEqual("WW", "CN")) {
            this.scanSubscription = new ObservableMap<>(new ObservableFilter<>(EventBusHolder.eventBus, EventFilter.INSTANCE), EventCast.INSTANCE).observeOn(AndroidSchedulers.mainThread()).subscribe(new TaggedConsumer(2, new BaiduMapInitHandler(this)));
        }
        // Every resume creates a new listener and registers it for clicks, dismissals and
        // impressions.
        InAppMessageListener listener = new InAppMessageListener();
        FirebaseInAppMessaging inAppMessaging = FirebaseInAppMessaging.getInstance();
        inAppMessaging.addClickListener(listener);
        inAppMessaging.addDismissListener(listener);
        inAppMessaging.addImpressionListener(listener);
    }

    public void backClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        onBackPressed();
    }

    public final void withPhoneStatePermission(Function0<Unit> callback) {
        // Below API 30 the callback runs at once with no runtime check. From API 30 it runs only
        // if READ_PHONE_STATE is already granted.
        if (Build.VERSION.SDK_INT >= 30) {
            if (checkSelfPermission("android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
                Collection permissionList = (Collection) CollectionsKt.listOf("android.permission.READ_PHONE_STATE");
                // The callback is not stored: the user's answer arrives in
                // onRequestPermissionsResult under request code 1005.
                requestPermissions((String[]) permissionList.toArray(new String[0]), 1005);
            } else {
                callback.invoke();
            }
        } else {
            callback.invoke();
        }
    }

    public void onBaiduMapInit(boolean isInitialized) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 1005 with at least one result is handled; an empty grantResults array, as from
        // an interrupted request, is ignored.
        if (requestCode == 1005 && grantResults.length > 0) {
            if (grantResults[0] == 0) {
                Intrinsics.checkNotNullExpressionValue(getApplicationContext(), "applicationContext");
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_PHONE_STATE")) {
                onPhonePermissionResult(true, false);
            } else {
                onPhonePermissionResult(true, true);
            }
        }
    }

    public final void initBaiduSdk(boolean requestIfDenied) {
        // A SecurityException shows the permission dialog only when requestIfDenied is set; other
        // exceptions are logged and reported as a failed init. The SecurityException catch must
        // stay first.
        try {
            Intrinsics.checkNotNullExpressionValue(getApplicationContext(), "applicationContext");
        } catch (SecurityException e) {
            if (requestIfDenied) {
                DialogFactory dialogFactory = DialogFactory.INSTANCE;
                // Handles the user's answer to the phone permission dialog.
                final class PermissionDialogCallback extends Lambda implements Function1 {
                    PermissionDialogCallback() {
                        super(1);
                    }

                    @Override
                    public final Object invoke(Object result) {
                        boolean allowed = (Boolean) result;
                        BelleNorActivity2 activity = BelleNorActivity2.this;
                        // true reports onPhonePermissionResult(false, false); false goes through
                        // withPhoneStatePermission, which may request READ_PHONE_STATE or run
                        // InitContextCheckAction at once.
                        if (allowed) {
                            activity.onPhonePermissionResult(false, false);
                        } else {
                            activity.withPhoneStatePermission(new InitContextCheckAction(activity));
                        }
                        return Unit.INSTANCE;
                    }
                }
                PermissionDialogCallback dialogCallback = new PermissionDialogCallback();
                DialogFactory.createConfirmationDialogNoTitle(dialogFactory,
                        this, getString(R.string.phone_permission_required_for_baidu), getString(R.string.allow), getString(R.string.deny), new TrueCallbackWrapper(dialogCallback), new FalseCallbackWrapper(dialogCallback)).show();
            }
        } catch (Exception e) {
            Logger.log(1, "init exception occurred : " + e.getMessage());
            onBaiduMapInit(false);
        }
    }

    /**
     * Empty hook: the first flag is true from a permission result and false from the dialog; the
     * second is true only for a denial without rationale.
     */
    public void onPhonePermissionResult(boolean authorizingPermission, boolean denied) {
    }

    public final void initOpenCv() {
        // initDebug tries the library bundled in the package; on failure initAsync loads it
        // separately and calls openCvCallback later, otherwise the callback is called at once with
        // status 0.
        if (!OpenCVLoader.initDebug()) {
            Log.i("CaptureCorrectionScreen", "Internal OpenCV library not found");
            OpenCVLoader.initAsync("3.0.0", this, this.openCvCallback);
        } else {
            Log.i("CaptureCorrectionScreen", "OpenCV library found inside package. Using it!");
            this.openCvCallback.onManagerConnected(0);
        }
    }
}
