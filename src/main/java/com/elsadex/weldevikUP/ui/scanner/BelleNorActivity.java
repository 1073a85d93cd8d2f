package com.elsadex.weldevikUP.ui.scanner;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.camera.core.Camera;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;

import app.backup2.DialogFactory;
import app.bellenor.BelleNorActivity2;
import app.binding.CameraScreenBinding;
import app.dispatch.CallbackDispatcher2;
import app.dispatch.DispatchTask;
import app.film.FilmType;
import app.imagehistory.SoundPlayer;
import app.preferences.AppPreferences;
import app.scanner.actions.BelleNorSetupTask;
import app.scanner.actions.BelleNorTask;
import app.scanner.actions.NoOpAction;
import app.scanner.actions.OpenTopScreenAction;
import app.scanner.actions.ScannerDelayRunnable;
import app.scanner.actions.ScannerLayoutRunnable;
import app.scanner.actions.ScannerViewRunnable;

import com.elsadex.instaxup.R;
import com.elsadex.weldevikUP.util.wrapper.PhotoScanManager;
import com.elsadex.weldevikUP.util.wrapper.WeldevikScanResult;
import com.skydoves.balloon.Balloon;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The scanner: the camera preview looks for an instant photo's card (PhotoScanManager), captures
 * it, and hands the deskewed result on to CapturePreviewScreenActivity. Written from its callers
 * (app/scanner/actions, ui/scanner, app/dispatch): the camera is bound by DispatchTask 14 once
 * BelleNorTask 0 has the provider, frames go to CallbackDispatcher2 (the analyzer), a capture to
 * ImageCaptureCallback, and a result to DispatchTask 13 through handleScanResult.
 */
public class BelleNorActivity extends BelleNorActivity2 {

    /** Set while the screen is gone, so that the scan callbacks still running do nothing. */
    public static boolean isScanStopped;
    /** Read by OpenPreviewAction; nothing in the code sets it. */
    public static boolean scanLocked;
    /** Read by ShowResultAction and HidePreviewAction; nothing in the code sets it. */
    public static boolean MODE_NONE;
    // Values that callers read but the code does not give: plain ones chosen (1 for the ratios and
    // scales, 2 for the default zoom, as ScanZoomMode.DEFAULT_SCREEN).
    public static final float SCALE_RATIO = 1.0f;
    public static final float DEFAULT_RATIO = 1.0f;
    public static final float initialScale = 1.0f;
    public static final float ASPECT_RATIO = 1.0f;
    public static final float SCALE = 1.0f;
    public static final float SCAN_THRESHOLD = 1.0f;
    public static final float DEFAULT_ZOOM = 2.0f;
    public static final float startScanSize = 0.0f;
    /** Seconds without a scan after which the help balloon is offered (BelleNorTask 1). */
    private static final long HELP_DELAY_MS = 10000L;
    /** The shutter sound's file in SoundPlayer.AUDIO_DIRS. */
    private static final String SHUTTER_SOUND = "camera_click.ogg";

    public CameraScreenBinding layoutBinding;
    /** One holder for the scan timer, which callers reach as timerHolder, scanState and frameDetector. */
    public final TimerHolder timerHolder = new TimerHolder();
    public final TimerHolder scanState = timerHolder;
    public final TimerHolder frameDetector = timerHolder;
    public SoundPlayer soundPlayer;
    public View animatedView;
    public View overlayView;
    public Dialog progressDialog;
    /** Set by setLoading. */
    public boolean loading;
    public final Lazy<Balloon> cardTypeBalloon = LazyKt.lazy(() -> createBalloon(R.string.app_name));
    public final Lazy<Balloon> startScanBalloon = LazyKt.lazy(() -> createBalloon(R.string.app_name));
    /** Shown at the screen's centre while the controls are disabled (DispatchRunnable 13). */
    public final Lazy<Balloon> balloon = LazyKt.lazy(() -> createBalloon(R.string.app_name));
    /** Whether glare is checked while scanning (the glare switch, CorrectionToggleListener). */
    public boolean checkGlare;
    /** Whether the scan's result views are on show (ScanResultHandler clears it). */
    public boolean isResultVisible;
    public boolean isCameraBusy;
    public boolean scanStarted;
    public boolean originalImageMode;
    public ProcessCameraProvider cameraProvider;
    public int lensFacing = 1;
    public Preview preview;
    public ImageCapture imageCapture;
    public Camera camera;
    public float zoomRatio = DEFAULT_ZOOM;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final ImageAnalysis.Analyzer analyzer = new CallbackDispatcher2(0, this);

    /** The scan timer's holder. */
    public static final class TimerHolder {
        public Timer timer;
        public Timer scanTimer;

        void set(Timer value) {
            timer = value;
            scanTimer = value;
        }
    }

    /** The zoom level the scanner opens with, as ScanZoomMode numbers it. */
    public static final class ZoomHelper {
        private static int zoomLevel = ScanZoomMode.DEFAULT_SCREEN.level;

        private ZoomHelper() {
        }

        public static int getZoomLevel() {
            return zoomLevel;
        }

        public static void setZoomLevel(int level) {
            zoomLevel = level;
        }

        public static int getDefaultZoom() {
            return ScanZoomMode.DEFAULT_SCREEN.level;
        }

        /** Every zoom level, in ScanZoomMode's order. */
        public static int[] levels() {
            ScanZoomMode[] modes = ScanZoomMode.values();
            int[] levels = new int[modes.length];
            for (int i = 0; i < modes.length; i++) {
                levels[i] = modes[i].level;
            }
            return levels;
        }

        /** The ratio of a zoom level; an unknown level gives the default screen's. */
        public static float ratioOf(int level) {
            ScanZoomMode mode = ScanZoomMode.fromLevel(level);
            return mode != null ? mode.zoom : DEFAULT_ZOOM;
        }

        /**
         * Opens a normal scanner (glare correction is opened by OpenGlareCorrectionAction);
         * retryClicked tells it that the user retakes from the capture preview, keepZoom that it
         * opens at [mode]'s zoom.
         */
        public static Intent createIntent(Context context, ScanZoomMode mode, boolean retryClicked, boolean keepZoom) {
            Intent intent = new Intent(context, BelleNorActivity.class);
            if (keepZoom) {
                intent.putExtra("cameraZoomLevel", mode.zoom);
            }
            intent.putExtra("isCapturePreviewRetryClicked", retryClicked);
            return intent;
        }

        /** createIntent with every argument after the context left at its default (the defaults mask). */
        public static Intent createIntent(Context context, int mode, boolean retryClicked, boolean keepZoom, int defaults) {
            return createIntent(context, (defaults & 2) != 0 ? ScanZoomMode.DEFAULT_SCREEN : ScanZoomMode.fromLevel(mode),
                    (defaults & 4) == 0 && retryClicked, (defaults & 8) == 0 && keepZoom);
        }
    }

    public static Intent createIntent(Context context, ScanZoomMode mode, boolean retryClicked, boolean keepZoom) {
        return ZoomHelper.createIntent(context, mode, retryClicked, keepZoom);
    }

    public static float defaultZoomRatio() {
        return ZoomHelper.ratioOf(ZoomHelper.getZoomLevel());
    }

    /** A scan found the card: its result is saved and shown (DispatchTask 13), off the UI thread. */
    public static void handleScanResult(BelleNorActivity activity, WeldevikScanResult result) {
        PhotoScanManager.Companion.getShared().setWeldevikScanResult(result);
        activity.stopScanning();
        new Thread(new DispatchTask(13, result, activity)).start();
    }

    /** A corner of the card lies at the corner asked for (glare correction): its shot is taken. */
    public static void showDiscardDialog(BelleNorActivity activity) {
        activity.capture();
    }

    /** Asks whether to leave the scan for the top screen. */
    public static void showBackDialog(BelleNorActivity activity) {
        DialogFactory.createConfirmationDialogNoTitle(DialogFactory.INSTANCE, activity, activity.getString(R.string.scan_discard_message),
                activity.getString(R.string.ok), activity.getString(R.string.cancel), NoOpAction.INSTANCE,
                new OpenTopScreenAction(activity)).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isScanStopped = false;
        // Glare mode belongs to the scanner that glare correction opens; any other scans normally.
        if (!getIntent().getBooleanExtra("FROM_GLARECORRECTION", false)) {
            PhotoScanManager.Companion.getShared().setGlareCorrectionMode(false);
            clearCornerCache();
        }
        layoutBinding = CameraScreenBinding.inflate(getLayoutInflater());
        setContentView(layoutBinding.getRoot());
        // The scan needs OpenCV's natives (PhotoScanManager), loaded as the other OpenCV screens do.
        initOpenCv();
        // The system's shutter sound where the device has one; none leaves the capture silent.
        ArrayList<String> shutterSounds = new ArrayList<>();
        for (String dir : SoundPlayer.AUDIO_DIRS) {
            if (new File(dir + SHUTTER_SOUND).exists()) {
                shutterSounds.add(dir + SHUTTER_SOUND);
            }
        }
        soundPlayer = shutterSounds.isEmpty() ? null : new SoundPlayer(this, shutterSounds, false);
        layoutBinding.startScanBtn.setOnClickListener(v -> {
            AppPreferences.AppPreferencesCompanion.getInstance().preferences.edit().putBoolean("isScanButtonClicked", true).apply();
            startScanning();
        });
        layoutBinding.backBtn.setOnClickListener(v -> showBackDialog(this));
        // The glare switch (the scanner's case of CorrectionToggleListener, which stays out of the
        // build): the choice goes to the scan manager and is kept under isGlareCorrectionEnabled.
        layoutBinding.modeSwitch.setOnCheckedChangeListener((button, isChecked) -> {
            checkGlare = isChecked;
            PhotoScanManager.Companion.getShared().setCheckGlare(isChecked);
            // glare correction's own check (startGlareCorrection) is not the user's choice to keep
            if (!PhotoScanManager.Companion.getShared().isGlareCorrectionMode()) {
                AppPreferences.AppPreferencesCompanion.getInstance().preferences.edit().putBoolean("isGlareCorrectionEnabled", isChecked).apply();
            }
        });
        // The card-type buttons: the scan looks for the type tapped (auto is NON_WELDEVIK, which
        // PhotoScanManager takes as any type), and the choice is kept for the next scan.
        layoutBinding.miniContainer.setOnClickListener(v -> selectCardType(FilmType.MINI));
        layoutBinding.sqContainer.setOnClickListener(v -> selectCardType(FilmType.SQUARE));
        layoutBinding.wideContainer.setOnClickListener(v -> selectCardType(FilmType.WIDE));
        layoutBinding.autoContainer.setOnClickListener(v -> selectCardType(FilmType.NON_WELDEVIK));
        selectCardType(AppPreferences.AppPreferencesCompanion.getInstance().getSelectedCardType());
        layoutBinding.getRoot().post(new BelleNorSetupTask(this, 0));
        layoutBinding.getRoot().post(new ScannerViewRunnable(this, 0));
        new BelleNorTask(this, 0).run();
    }

    @Override
    protected void onDestroy() {
        isScanStopped = true;
        stopScanning();
        executor.shutdown();
        super.onDestroy();
    }

    /** Scanning on: frames are searched for a card, and help is offered if none is scanned in time. */
    public void startScanning() {
        PhotoScanManager shared = PhotoScanManager.Companion.getShared();
        shared.setCapturing(false);
        shared.setScanning(true);
        scanStarted = false;
        cancelTimer();
        Timer timer = new Timer();
        timerHolder.set(timer);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (!isScanStopped && !scanStarted) {
                    runOnUiThread(new BelleNorTask(BelleNorActivity.this, 1));
                }
            }
        }, HELP_DELAY_MS);
    }

    /** The scan looks for [type] from now on, the choice is stored, and its button shows selected. */
    public void selectCardType(FilmType type) {
        PhotoScanManager.Companion.getShared().setUserSelectedCardType(type);
        AppPreferences.AppPreferencesCompanion.getInstance().setSelectedCardType(type);
        layoutBinding.miniContainer.setSelected(type == FilmType.MINI);
        layoutBinding.sqContainer.setSelected(type == FilmType.SQUARE);
        layoutBinding.wideContainer.setSelected(type == FilmType.WIDE);
        layoutBinding.autoContainer.setSelected(type == FilmType.NON_WELDEVIK);
    }

    public void setScanning(boolean scanning) {
        PhotoScanManager.Companion.getShared().setScanning(scanning);
    }

    public void setScanActive(boolean active) {
        setScanning(active);
    }

    public void showBitmapIn(Bitmap bitmap, ImageView view) {
        view.setImageBitmap(bitmap);
    }

    public void stopScanning() {
        PhotoScanManager.Companion.getShared().setScanning(false);
        cancelTimer();
    }

    private void cancelTimer() {
        Timer timer = timerHolder.timer;
        if (timer != null) {
            timer.cancel();
        }
        timerHolder.set(null);
    }

    /** Takes the picture that ImageCaptureCallback scans. */
    public void capture() {
        PhotoScanManager shared = PhotoScanManager.Companion.getShared();
        if (imageCapture == null || shared.isCapturing()) {
            return;
        }
        shared.setCapturing(true);
        setControlsEnabled(false);
        imageCapture.takePicture(executor, new ImageCaptureCallback(this));
    }

    /** A scan failed: the screen goes back to scanning. */
    public void resetScanUi() {
        isCameraBusy = false;
        scanStarted = false;
        layoutBinding.originalImageView.setVisibility(View.INVISIBLE);
        setControlsEnabled(true);
        PhotoScanManager.Companion.getShared().setScanning(true);
    }

    /** Back to scanning (after each corner shot of glare correction, whose corners are kept). */
    public void resetScanner() {
        resetScanUi();
        startScanning();
    }

    /** The scan view follows the scanner's state again: no corners shown, scanning on. */
    public void updateScanView() {
        layoutBinding.cardDetectorView.setVisibility(View.GONE);
        if (!PhotoScanManager.Companion.getShared().isGlareCorrectionMode()) {
            PhotoScanManager.Companion.getShared().setScanning(true);
        }
    }

    /** The card-type selectors and the scan state follow the manager's current card type. */
    public void refreshScanState() {
        new ScannerLayoutRunnable(layoutBinding, 0).run();
        PhotoScanManager.Companion.getShared().setCaptureEnabled(true);
    }

    public void initScanView() {
        layoutBinding.cardDetectorView.setVisibility(View.GONE);
        layoutBinding.originalImageView.setVisibility(View.INVISIBLE);
        // In glare mode (BelleNorSetupTask) the glare title, borders and corners show (DispatchTask 15).
        if (PhotoScanManager.Companion.getShared().isGlareCorrectionMode()) {
            new ScannerDelayRunnable(this, 0).run();
        }
    }

    public void setOriginalImageMode(boolean on) {
        originalImageMode = on;
    }

    public void startGlareCorrection() {
        // Reached from the glare switch's scan (ScannerViewRunnable 4), the glare views show
        // first, as initScanView shows them; DispatchTask 15 then comes back here.
        if (layoutBinding.glareCorrectionContainer.getVisibility() != View.VISIBLE) {
            new ScannerDelayRunnable(this, 0).run();
            return;
        }
        PhotoScanManager shared = PhotoScanManager.Companion.getShared();
        shared.setGlareCorrectionMode(true);
        shared.setCheckGlare(true);
        layoutBinding.modeSwitch.setChecked(true);
        startScanning();
    }

    public void finishGlareCorrection() {
        PhotoScanManager shared = PhotoScanManager.Companion.getShared();
        shared.setGlareCorrectionMode(false);
        stopScanning();
    }

    /**
     * Kept as the screen's state only: its one caller (BelleNorTask 1, help offered after a time
     * without a scan) never clears it, so a progress dialog shown here blocked the scanner for good.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setControlsEnabled(boolean enabled) {
        View[] controls = {layoutBinding.miniContainer, layoutBinding.sqContainer, layoutBinding.wideContainer,
                layoutBinding.autoContainer, layoutBinding.startScanBtn};
        for (View control : controls) {
            control.setEnabled(enabled);
        }
    }

    public void clearCornerCache() {
        PhotoScanManager shared = PhotoScanManager.Companion.getShared();
        shared.getCornerImages().clear();
        shared.getCornerImagesMat().clear();
    }

    /** The camera is let go before the screen is left for the preview. */
    public void releaseScanResources() {
        isScanStopped = true;
        stopScanning();
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }
    }

    /** Sets the camera to ZoomHelper's level. */
    public void applyZoom() {
        zoomRatio = defaultZoomRatio();
        if (camera != null) {
            camera.getCameraControl().setZoomRatio(zoomRatio);
        }
    }

    public Balloon getHelpBalloon() {
        return startScanBalloon.getValue();
    }

    private Balloon createBalloon(int textRes) {
        return new Balloon.Builder(this).setText(getString(textRes)).setLifecycleOwner(this).build();
    }
}
