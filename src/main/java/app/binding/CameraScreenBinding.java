package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.elsadex.weldevikUP.ui.customviews.DrawableCanvasView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxup.R;

/**
 * Binds the whole camera screen. controlsPanel and menuBinding are nested bindings, not views, so
 * reach their children through them.
 */
public final class CameraScreenBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout contentLayout;
    public final ImageView backgroundImage;
    public final View dimView;
    public final ImageView previewImage;
    public final ImageView flashIcon;
    public final PhotoEditBinding controlsPanel;
    public final View shutterButton;
    public final DrawableCanvasView drawingCanvas;
    public final ConstraintLayout topLayout;
    public final View gridLine;
    public final View focusRing;
    public final ConstraintLayout bottomLayout;
    public final View separatorView;
    public final View zoomView;
    public final View exposureView;
    public final Guideline guideline;
    public final ImageView modeIcon;
    public final ImageView timerIcon;
    public final ImageView gridIcon;
    public final ImageView settingsIcon;
    public final ImageView flipIcon;
    public final ConstraintLayout sideLayout;
    public final ImageView levelIcon;
    public final ImageView histogramIcon;
    public final ImageView ratioIcon;
    public final ImageView filterIcon;
    public final ImageView effectIcon;
    public final ImageView closeIcon;
    public final ImageView galleryIcon;
    public final ImageView helpIcon;
    public final ImageView moreIcon;
    public final View dividerView;
    public final SwitchCompat modeSwitch;
    public final ConstraintLayout overlayLayout;
    public final ImageView badgeIcon;
    public final ConstraintLayout infoLayout;
    public final PreviewView cameraPreview;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout statusLayout;
    public final TextView statusText;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final View menuDividerView;
    public final ActionBarBinding menuBinding;
    public final ConstraintLayout bottomBarLayout;
    public final ConstraintLayout rightBarLayout;
    public final TextView hintText;
    public final ImageView hintIcon;
    public final TextView valueText;
    public final View valueView;
    public final ImageView valueIcon;
    public final ImageView extraIcon;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final ConstraintLayout footerBar;
    public final TextView labelFive;
    public final TextView labelSix;

    // The scanner's names for views above: capturePreviewScreen is controlsPanel, cardDetectorView
    // is drawingCanvas (as BelleNorTask's check names it) and previewView is cameraPreview.
    public final PhotoEditBinding capturePreviewScreen;
    public final DrawableCanvasView cardDetectorView;
    public final PreviewView previewView;
    // The scanner's views that the constructor does not take; bind() sets them.
    public ImageView startScanBtn, backBtn, help, imageBox, originalImageView, resultImageView, resultImageIntermediatePreview;
    public SwitchCompat lightRemovalModeSwitch;
    public ConstraintLayout miniContainer, sqContainer, wideContainer, autoContainer, cardTypeContainer, scanningContainer, relativeLayout;
    public View glareCorrectionContainer, imgRotateDummy, captureSuccessFlashView, centerViewGuide;
    public View topLeftCornerIndicator, topRightCornerIndicator, bottomLeftCornerIndicator, bottomRightCornerIndicator;
    public View topBorder, bottomBorder, leftborder, rightborder, previewframe;
    public ProgressIndicatorBinding scanProgress;

    /**
     * Takes 60 positional arguments, each stored in one field in the same order. Many field names
     * differ from their argument names, so match them by position, not by name.
     */
    public CameraScreenBinding(ConstraintLayout root,
                                ConstraintLayout controlsContainer,
                                ImageView imageBackground,
                                View viewPageIndicator,
                                ImageView imagePreview,
                                ImageView imageFlash,
                                PhotoEditBinding framePhotoEdit,
                                View imageItem,
                                DrawableCanvasView viewTouchCapture,
                                ConstraintLayout headerPanel,
                                View viewGrid,
                                View viewFocusCrosshair,
                                ConstraintLayout bottomControlGroup,
                                View viewPageSeparator,
                                View viewToolSlider,
                                View viewExposureMarker,
                                Guideline guidelineRatio,
                                ImageView imageModeToggle,
                                ImageView imageTimer,
                                ImageView imageGrid,
                                ImageView imageSettings,
                                ImageView imageFlip,
                                ConstraintLayout layoutSide,
                                ImageView imageLeftTab,
                                ImageView imageHist,
                                ImageView imageRatio,
                                ImageView imageWb,
                                ImageView imageStyle,
                                ImageView imageFocus,
                                ImageView imageDetail,
                                ImageView imageEffect,
                                ImageView imageRightTab,
                                View viewMidRule,
                                SwitchCompat switchSegment,
                                ConstraintLayout bottomInfoLayout,
                                ImageView imageInfoPrimary,
                                ConstraintLayout infoLayout,
                                PreviewView viewFinderCamera,
                                ConstraintLayout containerMedia,
                                ConstraintLayout containerMenu,
                                TextView textStatus,
                                ImageView imageReset,
                                ImageView imageApply,
                                View lineStatus,
                                ActionBarBinding barMedia,
                                ConstraintLayout containerCamera,
                                ConstraintLayout containerSettings,
                                TextView textExposure,
                                ImageView imageRec,
                                TextView textCounterUnused,
                                View lineExposureCard,
                                ImageView imageRecPrimary,
                                ImageView imageStop,
                                TextView textRatio,
                                TextView textTimer,
                                TextView textSpeed,
                                TextView textMode,
                                ConstraintLayout layoutSettings,
                                TextView textZoomUnused,
                                TextView textCounterUnused2) {
        this.rootView = root;
        this.contentLayout = controlsContainer;
        this.backgroundImage = imageBackground;
        this.dimView = viewPageIndicator;
        this.previewImage = imagePreview;
        this.flashIcon = imageFlash;
        // The nested PhotoEditBinding is stored whole; its own root is not a separate field here.
        this.controlsPanel = framePhotoEdit;
        // shutterButton is typed only as View, so callers must cast it to use anything beyond
        // View.
        this.shutterButton = imageItem;
        this.drawingCanvas = viewTouchCapture;
        this.topLayout = headerPanel;
        this.gridLine = viewGrid;
        this.focusRing = viewFocusCrosshair;
        this.bottomLayout = bottomControlGroup;
        this.separatorView = viewPageSeparator;
        this.zoomView = viewToolSlider;
        this.exposureView = viewExposureMarker;
        this.guideline = guidelineRatio;
        this.modeIcon = imageModeToggle;
        this.timerIcon = imageTimer;
        this.gridIcon = imageGrid;
        this.settingsIcon = imageSettings;
        this.flipIcon = imageFlip;
        this.sideLayout = layoutSide;
        // From here several names diverge: levelIcon takes imageLeftTab, filterIcon imageWb,
        // effectIcon imageStyle, closeIcon imageFocus, galleryIcon imageDetail, helpIcon
        // imageEffect and moreIcon imageRightTab.
        this.levelIcon = imageLeftTab;
        this.histogramIcon = imageHist;
        this.ratioIcon = imageRatio;
        this.filterIcon = imageWb;
        this.effectIcon = imageStyle;
        this.closeIcon = imageFocus;
        this.galleryIcon = imageDetail;
        this.helpIcon = imageEffect;
        this.moreIcon = imageRightTab;
        this.dividerView = viewMidRule;
        this.modeSwitch = switchSegment;
        // overlayLayout takes bottomInfoLayout. infoLayout is a separate argument stored in the
        // next field.
        this.overlayLayout = bottomInfoLayout;
        this.badgeIcon = imageInfoPrimary;
        this.infoLayout = infoLayout;
        this.cameraPreview = viewFinderCamera;
        // footerLayout and statusLayout take containerMedia and containerMenu. Later,
        // bottomBarLayout and rightBarLayout take containerCamera and containerSettings.
        this.footerLayout = containerMedia;
        this.statusLayout = containerMenu;
        this.statusText = textStatus;
        this.leftIcon = imageReset;
        this.rightIcon = imageApply;
        this.menuDividerView = lineStatus;
        // menuBinding is an ActionBarBinding; its root view is that binding's rootView.
        this.menuBinding = barMedia;
        this.bottomBarLayout = containerCamera;
        this.rightBarLayout = containerSettings;
        // hintText takes textExposure, hintIcon imageRec, valueText textCounterUnused, valueView
        // lineExposureCard, valueIcon imageRecPrimary and extraIcon imageStop.
        this.hintText = textExposure;
        this.hintIcon = imageRec;
        this.valueText = textCounterUnused;
        this.valueView = lineExposureCard;
        this.valueIcon = imageRecPrimary;
        this.extraIcon = imageStop;
        // labelOne to labelFour take textRatio, textTimer, textSpeed and textMode in that order.
        // labelFive and labelSix take textZoomUnused and textCounterUnused2.
        this.labelOne = textRatio;
        this.labelTwo = textTimer;
        this.labelThree = textSpeed;
        this.labelFour = textMode;
        this.footerBar = layoutSettings;
        this.labelFive = textZoomUnused;
        this.labelSix = textCounterUnused2;
        this.capturePreviewScreen = framePhotoEdit;
        this.cardDetectorView = viewTouchCapture;
        this.previewView = viewFinderCamera;
    }

    public static CameraScreenBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.camera_screen, (ViewGroup) null, false));
    }

    /**
     * Looks up the views of camera_screen that the scanner reads; the constructor's views that
     * nothing reads stay null.
     */
    public static CameraScreenBinding bind(View view) {
        CameraScreenBinding b = new CameraScreenBinding((ConstraintLayout) view,
                find(view, R.id.contentLayout), find(view, R.id.backgroundImage), null, find(view, R.id.previewImage),
                find(view, R.id.flashIcon), PhotoEditBinding.bind(find(view, R.id.capturePreviewScreen)), null,
                find(view, R.id.cardDetectorView), null, find(view, R.id.gridLine), null, find(view, R.id.bottomLayout),
                null, null, null, null, null, null, null, null, null, find(view, R.id.sideLayout),
                null, null, null, null, null, null, null, null, null, null, find(view, R.id.modeSwitch), null, null, null,
                find(view, R.id.previewView), find(view, R.id.footerLayout), null, null, null, null, null, null, null, null,
                null, find(view, R.id.hintIcon), null, null, find(view, R.id.valueIcon), find(view, R.id.extraIcon),
                null, null, null, null, null, null, null);
        b.startScanBtn = find(view, R.id.startScanBtn);
        b.backBtn = find(view, R.id.backBtn);
        b.help = find(view, R.id.help);
        b.imageBox = find(view, R.id.imageBox);
        b.originalImageView = find(view, R.id.originalImageView);
        b.resultImageView = find(view, R.id.resultImageView);
        b.resultImageIntermediatePreview = find(view, R.id.resultImageIntermediatePreview);
        b.lightRemovalModeSwitch = find(view, R.id.lightRemovalModeSwitch);
        b.miniContainer = find(view, R.id.miniContainer);
        b.sqContainer = find(view, R.id.sqContainer);
        b.wideContainer = find(view, R.id.wideContainer);
        b.autoContainer = find(view, R.id.autoContainer);
        b.cardTypeContainer = find(view, R.id.cardTypeContainer);
        b.scanningContainer = find(view, R.id.scanningContainer);
        b.relativeLayout = find(view, R.id.relativeLayout);
        b.glareCorrectionContainer = find(view, R.id.glareCorrectionContainer);
        b.imgRotateDummy = find(view, R.id.imgRotateDummy);
        b.captureSuccessFlashView = find(view, R.id.captureSuccessFlashView);
        b.centerViewGuide = find(view, R.id.centerViewGuide);
        b.topLeftCornerIndicator = find(view, R.id.topLeftCornerIndicator);
        b.topRightCornerIndicator = find(view, R.id.topRightCornerIndicator);
        b.bottomLeftCornerIndicator = find(view, R.id.bottomLeftCornerIndicator);
        b.bottomRightCornerIndicator = find(view, R.id.bottomRightCornerIndicator);
        b.topBorder = find(view, R.id.topBorder);
        b.bottomBorder = find(view, R.id.bottomBorder);
        b.leftborder = find(view, R.id.leftborder);
        b.rightborder = find(view, R.id.rightborder);
        b.previewframe = find(view, R.id.previewframe);
        View progress = find(view, R.id.scanProgress);
        b.scanProgress = new ProgressIndicatorBinding((ConstraintLayout) progress, find(progress, R.id.progressBar), find(progress, R.id.progressText));
        return b;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View found = ViewBindings.findChildViewById(root, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return (T) found;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return rootView;
    }
}
